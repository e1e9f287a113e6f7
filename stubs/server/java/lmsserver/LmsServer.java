/*
 * Stand-in of the LMS service for local runs and tests. A small HTTP server on 127.0.0.1 that
 * answers the paths of the app's CandidateApi (/api/v5/..., /api/v6/...) and the two live-class
 * @Url addresses, from the JSON files in stubs/server/data and the state the app writes, which is
 * kept in memory. Calls carry "Authorization: bearer <token>" issued by /api/v6/oauth/token. It
 * also serves the files it names itself (/files/...) and takes the pre-signed uploads (/uploads/...).
 * What a real service would send by text message or e-mail (OTP, codes) goes to stdout.
 *
 * start(port) starts it in-process (port 0 = any free port); main starts it on args[0] (default 8765).
 */
package lmsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class LmsServer {

    /** One endpoint: reads the request, returns the JSON answer or throws ApiError. */
    interface Route {
        JsonElement handle(Req req) throws IOException;
    }

    /** An error answer: the status and a message the app shows as it is. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final LmsData data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;

    private LmsServer(int port, Path dataDir) throws IOException {
        data = new LmsData(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        AccountApi.register(this);
        CourseApi.register(this);
        TestApi.register(this);
        AssignmentApi.register(this);
        LiveClassApi.register(this);
        StatsApi.register(this);
        FileApi.register(this);
    }

    public static LmsServer start(int port) {
        try {
            LmsServer server = new LmsServer(port, LmsData.findDataDir());
            server.http.start();
            log("listening on http://127.0.0.1:" + server.port() + " (student: " + server.data.studentNames() + ")");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The phone code last sent to a student (a real service sends it by text message; tests read it here). */
    public String lastOtp(String userName) {
        synchronized (data) {
            return data.students.get(userName.toLowerCase(Locale.ROOT)).otp;
        }
    }

    /** True when no request has been open for the given time (the tests wait for this between two apps). */
    public boolean quietFor(long millis) {
        return serving.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    static void log(String line) {
        System.out.println("[lms-server] " + line);
    }

    // ---- routing ----

    /** Registers an endpoint that needs a signed-in user. */
    void on(String method, String path, Route route) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), route);
    }

    /** Registers an endpoint open without a token. */
    void onOpen(String method, String path, Route route) {
        on(method, path, route);
        open.put(method + " " + path.toLowerCase(Locale.ROOT), Boolean.TRUE);
    }

    private void serve(HttpExchange ex) throws IOException {
        serving.incrementAndGet();
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String key = ex.getRequestMethod() + " " + path.toLowerCase(Locale.ROOT);
            Route route = routes.get(key);
            if (route == null) {
                // /files/ and /uploads/ hold a name after the prefix
                String prefix = path.startsWith("/files/") ? "/files/" : path.startsWith("/uploads/") ? "/uploads/" : null;
                if (prefix != null) {
                    key = ex.getRequestMethod() + " " + prefix;
                    route = routes.get(key);
                }
            }
            Req req = new Req(ex);
            JsonElement answer;
            int status = 200;
            try {
                if (route == null) {
                    throw new ApiError(404, "No HTTP resource was found that matches the request URI '" + path + "'.");
                }
                synchronized (data) {
                    if (!open.containsKey(key)) {
                        req.user = data.userForToken(req.header("Authorization"));
                        if (req.user == null) {
                            throw new ApiError(401, "Authorization has been denied for this request.");
                        }
                    }
                    answer = route.handle(req);
                }
            } catch (ApiError e) {
                status = e.status;
                answer = error(e.status, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                answer = error(500, "An error has occurred.");
            }
            log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            if (req.sent) {
                return;
            }
            byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    /** The body of every error answer: the SuccessMessage keys with Type "Error", and the OAuth pair. */
    static JsonObject error(int status, String message) {
        return obj("HttpStatusCode", status, "Message", message, "Type", "Error",
                "error", status == 401 ? "unauthorized" : "invalid_request", "error_description", message);
    }

    // ---- one request ----

    static final class Req {
        final HttpExchange ex;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final byte[] raw;
        LmsData.Student user;
        boolean sent;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parsePairs(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The address the app reached this server by, for the links it is given back. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String path() {
            return ex.getRequestURI().getPath();
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        int qi(String name, int def) {
            return toInt(q(name), def);
        }

        int need(String name) {
            String v = q(name);
            if (v == null) {
                throw new ApiError(400, "The request is invalid: " + name + " is required.");
            }
            return toInt(v, 0);
        }

        Map<String, String> form() {
            Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parsePairs(new String(raw, StandardCharsets.UTF_8), form);
            return form;
        }

        JsonElement json() {
            if (json == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                try {
                    json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw new ApiError(400, "The request body is not valid JSON.");
                }
            }
            return json;
        }

        JsonObject body() {
            if (!json().isJsonObject()) {
                throw new ApiError(400, "The request body must be a JSON object.");
            }
            return json().getAsJsonObject();
        }

        /** A body value under the first of the names found (case and underscores ignored). */
        String b(String... names) {
            return field(body(), names);
        }

        int bi(String... names) {
            return toInt(b(names), 0);
        }

        /** Answers with raw bytes instead of JSON. */
        void send(int status, String type, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
            sent = true;
        }
    }

    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers shared by the endpoint classes ----

    static ApiError fail(int status, String message) {
        return new ApiError(status, message);
    }

    /** The SuccessMessage the app reads: HttpStatusCode, Message and Type "Success". */
    static JsonObject ok(String message) {
        return obj("HttpStatusCode", 200, "Message", message, "Type", "Success");
    }

    static int toInt(String v, int def) {
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The value of the first of names in o, matched without case and underscores. */
    static String field(JsonObject o, String... names) {
        for (String name : names) {
            String want = norm(name);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (norm(e.getKey()).equals(want) && !e.getValue().isJsonNull()) {
                    JsonElement v = e.getValue();
                    return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                }
            }
        }
        return null;
    }

    static JsonElement member(JsonObject o, String... names) {
        for (String name : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (norm(e.getKey()).equals(norm(name))) {
                    return e.getValue();
                }
            }
        }
        return null;
    }

    private static String norm(String key) {
        return key.replace("_", "").toLowerCase(Locale.ROOT);
    }

    /** A JSON object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], js(kv[i + 1]));
        }
        return o;
    }

    static JsonElement js(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) {
                a.add(js(item));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** One page of a list: pages count from 1 (0 is read as 1), skipBack steps back over removed rows. */
    static <T> List<T> page(List<T> all, int pageNumber, int pageSize, int skipBack) {
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * pageSize - Math.max(skipBack, 0));
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    /** UTC time as the app parses it: yyyy-MM-dd'T'HH:mm:ss. */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseIso(String text, long def) {
        if (text == null || text.isEmpty()) {
            return def;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(ISO, Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(text).getTime();
        } catch (java.text.ParseException e) {
            return def;
        }
    }

    /** The {Format, Value} date pair of the models (CourseDate, CreatedOn, DeliveredOn...). */
    static JsonObject dateObj(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return obj("Format", f.format(new Date(millis)), "Value", iso(millis));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
