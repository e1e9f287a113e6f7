/*
 * Sends the Calls that screens make from ApiCall.api, and looks up the features of the signed-in
 * user's package. execute and enqueue both queue the call on OkHttp's threads and return at once;
 * its outcome reaches the ApiCall's callback on the main thread through ApiResponseCallback.
 * checkFeature reads one entry of UserSession's feature map (1 video, 2 reading, 3 quiz,
 * 4 assignment, 5 doubts, 6 lectures, 11 search, 13 notes, 14 bookmark); the answer is null for a
 * feature the map does not list, and callers treat anything but TRUE as a feature the package
 * lacks.
 */
package app.network;

import java.util.HashMap;

import app.api.ApiCall;
import app.callbacks.ApiResponseCallback;
import retrofit2.Call;

public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static <T> void execute(ApiCall apiCall, Call<T> call) {
        enqueue(apiCall, call);
    }

    public static <T> void enqueue(ApiCall apiCall, Call<T> call) {
        call.enqueue(new ApiResponseCallback<T>(apiCall));
    }

    public static Boolean checkFeature(int featureId, HashMap<Integer, Boolean> featureMap) {
        return featureMap.get(featureId);
    }
}
