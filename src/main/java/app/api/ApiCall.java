/*
 * Pairs the ApiCallback of one request with the service every screen sends its requests through.
 * The service is built once, on first use, over one OkHttp client: each request carries
 * "Authorization: bearer <token>" with the UserSession access token of the moment, and when the
 * system property lms.server names another address (http://127.0.0.1:8765, say) the requests for
 * the two hosts the app names, api.learning.example and api.lms.example, go there instead. Replies
 * are decoded by Gson, or into an org.json JSONObject where CandidateApi declares that type, and
 * Retrofit calls back on the main thread. A screen makes a Call from api and hands it with this
 * object to RequestExecutor; the wrappers below build the bodies of the calls some screens send in
 * one line.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import com.alrevia.kipslms.models.custom.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;

import app.callbacks.ApiCallback;
import app.network.CandidateApi;
import app.network.RequestExecutor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiCall {
    private static CandidateApi service;

    public final ApiCallback callback;
    public final CandidateApi api;

    public ApiCall(ApiCallback callback) {
        this.callback = callback;
        this.api = service();
    }

    private static synchronized CandidateApi service() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request()).newBuilder()
                            .header("Authorization", "bearer " + UserSession.Companion.singleton().getAccessToken())
                            .build()))
                    .build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl("https://api.learning.example/")
                    .client(client)
                    .callbackExecutor(mainThread::post)
                    // Listed before Gson, which would otherwise claim JSONObject as well.
                    .addConverterFactory(new JsonObjectConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(CandidateApi.class);
        }
        return service;
    }

    /**
     * With lms.server unset, or for any other host, the request is returned as it is.
     */
    private static Request redirect(Request request) {
        String server = System.getProperty("lms.server");
        String host = request.url().host();
        if (server == null || !(host.equals("api.learning.example") || host.equals("api.lms.example"))) {
            return request;
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder().url(url).build();
    }

    public final void addBookmark(int subjectId, int contentId, int candidateSosId, int sosDetailContentId, int contentType) {
        JsonObject body = new JsonObject();
        body.addProperty("CandidateSOSId", candidateSosId);
        body.addProperty("SubjectId", subjectId);
        body.addProperty("ContentId", contentId);
        body.addProperty("SOSDetailContentId", sosDetailContentId);
        body.addProperty("ActivityType", contentType);
        RequestExecutor.enqueue(this, api.saveBookMark(body));
    }

    public final void markAsRead(int contentId, int candidateSosId, int sosDetailContentId) {
        JsonObject body = new JsonObject();
        body.addProperty("ContentId", contentId);
        body.addProperty("CandidateSOSId", candidateSosId);
        body.addProperty("SOSDetailContentId", sosDetailContentId);
        RequestExecutor.enqueue(this, api.markContentAsCompleted(body));
    }

    public final void updateNote(int candidateNoteId, String note) {
        JsonObject body = new JsonObject();
        body.addProperty("CandidateNoteId", candidateNoteId);
        body.addProperty("Note", note);
        RequestExecutor.enqueue(this, api.updateNote(body));
    }

    public final void submitTestAnswers(int testId, int candidateSosId, JsonArray answers, String startTime, String endTime, String sosDetailTestId) {
        JsonObject body = new JsonObject();
        body.addProperty("TestId", testId);
        body.addProperty("CandidateSOSId", candidateSosId);
        body.addProperty("SOSDetailTestId", sosDetailTestId);
        body.addProperty("StartTime", startTime);
        body.addProperty("EndTime", endTime);
        body.add("TestQuestions", answers);
        RequestExecutor.enqueue(this, api.submitTest(body));
    }

    public final void fetchReviewQuestions(String testId, String candidateSosId) {
        HashMap<String, String> options = new HashMap<>();
        options.put("TestId", testId);
        options.put("CandidateSOSId", candidateSosId);
        RequestExecutor.enqueue(this, api.getAttemptedTestResultDetail(options));
    }

    /**
     * Yields org.json's JSONObject for the calls that declare it (submitTest, subscribeLiveClass)
     * and leaves every other type to Gson.
     */
    private static final class JsonObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != JSONObject.class) {
                return null;
            }
            return body -> {
                try {
                    return new JSONObject(body.string());
                } catch (JSONException e) {
                    throw new IOException(e);
                } finally {
                    body.close();
                }
            };
        }
    }
}
