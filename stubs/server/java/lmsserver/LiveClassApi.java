/*
 * Live-class endpoints of the LMS service stand-in (local runs and tests): upcoming lecture and doubt topics of a
 * subject, the scheduled classes of a topic, subscribing, the student's subscribed classes with a
 * status taken from the clock (scheduled, started, ended, cancelled), and the meeting SDK signature
 * (an HS256 JWT signed with the key pair of live-classes.json) for a class that has started.
 * The schedule of a topic answers /api/v6/CandidateLiveClassService/GetUpcomingClassSchedules
 * (CandidateSOSId, MeetingTopicId, PageNumber, PageSize): CandidateApi.getScheduleClasses takes its @Url from its caller.
 */
package lmsserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lmsserver.LmsData.Course;
import lmsserver.LmsData.Student;
import lmsserver.LmsData.Subject;
import lmsserver.LmsServer.Req;

import static lmsserver.LmsServer.fail;
import static lmsserver.LmsServer.obj;

final class LiveClassApi {

    private static final String LIVE5 = "/api/v5/CandidateLiveClassService/", LIVE6 = "/api/v6/CandidateLiveClassService/";
    private static final int LECTURES = 1, DOUBTS = 2;
    private static final int SCHEDULED = 1, STARTED = 2, ENDED = 3, CANCELLED = 4;

    private final LmsData data;

    private LiveClassApi(LmsData data) {
        this.data = data;
    }

    static void register(LmsServer server) {
        LiveClassApi api = new LiveClassApi(server.data);
        server.on("POST", LIVE5 + "Subscribe", api::subscribe);
        server.on("GET", LIVE5 + "GenerateSdkSignature", api::signature);
        server.on("GET", LIVE6 + "GetSubscribedClasses", api::subscribed);
        server.on("GET", LIVE6 + "GetUpcomingLectures", r -> api.upcoming(r, LECTURES));
        server.on("GET", LIVE6 + "GetUpcomingDoubts", r -> api.upcoming(r, DOUBTS));
        server.on("GET", LIVE6 + "GetUpcomingClassSchedules", api::schedules);
    }

    private static int status(JsonObject cls) {
        long now = System.currentTimeMillis();
        return cls.has("Cancelled") && cls.get("Cancelled").getAsBoolean() ? CANCELLED
                : now < cls.get("Start").getAsLong() ? SCHEDULED : now < cls.get("End").getAsLong() ? STARTED : ENDED;
    }

    private static String statusName(int status) {
        return new String[]{"", "Scheduled", "Started", "Ended", "Cancelled"}[status];
    }

    private JsonObject topicType(JsonObject topic) {
        for (JsonElement t : data.live.getAsJsonArray("TopicTypes")) {
            if (t.getAsJsonObject().get("Value").getAsInt() == topic.get("TopicType").getAsInt()) {
                return t.getAsJsonObject();
            }
        }
        return obj("Name", "", "Value", topic.get("TopicType"));
    }

    private int subscribers(JsonObject cls) {
        int id = cls.get("MeetingTopicClassId").getAsInt();
        return cls.get("Subscribers").getAsInt() + (int) data.students.values().stream().filter(s -> s.subscriptions.containsKey(id)).count();
    }

    /** The fields every class row shares. */
    private JsonObject classRow(Course c, JsonObject topic, JsonObject cls, String base) {
        Subject sub = data.subject(c, topic.get("SubjectId").getAsInt());
        long start = cls.get("Start").getAsLong();
        return obj("MeetingTopicId", topic.get("MeetingTopicId"), "Topic", topic.get("Topic"), "Description", topic.get("Description"),
                "Presenter", topic.get("Presenter"), "SubjectName", sub.name, "Color", sub.json.get("Color"),
                "SubjectIcon", LmsData.icon(base, sub.json.get("Color").getAsString()), "MeetingId", cls.get("MeetingId"),
                "StartTime", LmsServer.iso(start), "EndTime", LmsServer.iso(cls.get("End").getAsLong()), "Duration", cls.get("Duration"),
                "Location", cls.get("Location"), "CampusName", cls.get("CampusName"), "ParticipantJoinUrl", "");
    }

    private JsonObject topicOf(Course c, int topicId) {
        for (JsonObject t : data.topics) {
            if (t.get("MeetingTopicId").getAsInt() == topicId && t.get("SOSId").getAsInt() == c.sosId) {
                return t;
            }
        }
        throw fail(404, "Class topic not found in this course.");
    }

    // ---- finding classes ----

    /** Topics of one kind in a course and subject (<= 0: all) that still have a class to come. */
    private JsonElement upcoming(Req r, int type) {
        Course c = data.course(r.user, r.need("CandidateSOSId"));
        int subjectId = r.qi("SubjectId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : data.topics) {
            if (t.get("SOSId").getAsInt() != c.sosId || t.get("TopicType").getAsInt() != type
                    || (subjectId > 0 && t.get("SubjectId").getAsInt() != subjectId) || openClasses(r.user, t).isEmpty()) {
                continue;
            }
            Subject sub = data.subject(c, t.get("SubjectId").getAsInt());
            rows.add(obj("MeetingTopicId", t.get("MeetingTopicId"), "Topic", t.get("Topic"), "Description", t.get("Description"),
                    "SubjectName", sub.name, "Color", sub.json.get("Color"), "SubjectIcon", LmsData.icon(r.base(), sub.json.get("Color").getAsString())));
        }
        return obj("UpcomingClasses", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 10), 0), "TotalRecords", rows.size());
    }

    /** Classes of a topic the student can still subscribe to, soonest first. */
    private List<JsonObject> openClasses(Student s, JsonObject topic) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : topic.getAsJsonArray("Classes")) {
            JsonObject cls = e.getAsJsonObject();
            int st = status(cls);
            if ((st == SCHEDULED || st == STARTED) && !s.subscriptions.containsKey(cls.get("MeetingTopicClassId").getAsInt())) {
                list.add(cls);
            }
        }
        list.sort(Comparator.comparingLong(x -> x.get("Start").getAsLong()));
        return list;
    }

    private JsonElement schedules(Req r) {
        Course c = data.course(r.user, r.need("CandidateSOSId"));
        JsonObject topic = topicOf(c, r.need("MeetingTopicId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject cls : openClasses(r.user, topic)) {
            JsonObject row = classRow(c, topic, cls, r.base());
            row.add("MeetingTopicClassId", cls.get("MeetingTopicClassId"));
            row.add("CityName", cls.get("CityName"));
            row.addProperty("MeetingStatus", status(cls));
            row.add("ParticipantCapacity", cls.get("Capacity"));
            row.addProperty("SubscriberCount", subscribers(cls));
            row.addProperty("MeetingPassword", "");
            rows.add(row);
        }
        return obj("UpcomingClassSchedules", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 10), 0), "TotalRecords", rows.size());
    }

    private JsonElement subscribe(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.bi("CandidateSOSId"));
        JsonObject topic = topicOf(c, r.bi("MeetingTopicId"));
        int classId = r.bi("MeetingTopicClassId");
        JsonObject cls = data.classes.get(classId);
        if (cls == null || data.topicOfClass.get(classId) != topic) {
            throw fail(404, "Class not found.");
        }
        if (s.subscriptions.containsKey(classId)) {
            throw fail(400, "You have already subscribed to this class.");
        }
        int st = status(cls);
        if (st == CANCELLED || st == ENDED) {
            throw fail(400, "This class has been " + statusName(st).toLowerCase() + ".");
        }
        if (subscribers(cls) >= cls.get("Capacity").getAsInt()) {
            throw fail(400, "This class is full.");
        }
        s.subscriptions.put(classId, obj("MeetingParticipantId", data.nextId++, "Joins", 0));
        return LmsServer.ok("You have subscribed to the class.");
    }

    // ---- subscribed classes and joining ----

    /** The student's classes in a course: those still to come or running first, soonest first, then the rest. */
    private JsonElement subscribed(Req r) {
        Student s = r.user;
        Course c = data.course(s, r.need("CandidateSOSId"));
        List<Integer> ids = new ArrayList<>();
        for (int id : s.subscriptions.keySet()) {
            if (data.topicOfClass.get(id).get("SOSId").getAsInt() == c.sosId) {
                ids.add(id);
            }
        }
        ids.sort(Comparator.comparing((Integer id) -> status(data.classes.get(id)) >= ENDED)
                .thenComparingLong(id -> data.classes.get(id).get("Start").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ids) {
            JsonObject cls = data.classes.get(id), topic = data.topicOfClass.get(id), mine = s.subscriptions.get(id);
            int st = status(cls);
            JsonObject row = classRow(c, topic, cls, r.base());
            row.add("MeetingParticipantId", mine.get("MeetingParticipantId"));
            row.add("JoiningCount", mine.get("Joins"));
            row.add("MeetingPassword", cls.get("Password"));
            row.add("MeetingStatus", obj("Name", statusName(st), "Value", st));
            row.add("TopicType", topicType(topic));
            rows.add(row);
        }
        return obj("SubscribedClasses", LmsServer.page(rows, r.qi("PageNumber", 1), r.qi("PageSize", 10), 0), "TotalRecords", rows.size());
    }

    /** Signs the meeting SDK's join for the student's own subscription of a class that has started. */
    private JsonElement signature(Req r) {
        Student s = r.user;
        int participant = r.need("MeetingParticipantId");
        String meetingId = r.q("MeetingId");
        for (Map.Entry<Integer, JsonObject> e : s.subscriptions.entrySet()) {
            JsonObject cls = data.classes.get(e.getKey());
            if (e.getValue().get("MeetingParticipantId").getAsInt() != participant || !cls.get("MeetingId").getAsString().equals(meetingId)) {
                continue;
            }
            int st = status(cls);
            if (st != STARTED) {
                throw fail(400, st == SCHEDULED ? "This class has not started yet." : "This class has been " + statusName(st).toLowerCase() + ".");
            }
            e.getValue().addProperty("Joins", e.getValue().get("Joins").getAsInt() + 1);
            String key = data.live.get("SdkKey").getAsString();
            long iat = System.currentTimeMillis() / 1000 - 30;
            JsonObject payload = obj("sdkKey", key, "appKey", key, "mn", meetingId, "role", 0, "iat", iat, "exp", iat + 7200, "tokenExp", iat + 7200);
            return obj("SDKKey", key, "Signature", jwt(payload, data.live.get("SdkSecret").getAsString()));
        }
        throw fail(404, "You have not subscribed to this class.");
    }

    private static String jwt(JsonObject payload, String secret) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
