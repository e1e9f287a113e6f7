/*
 * Retrofit callback that hands the outcome of one call to the ApiCallback held by an ApiCall. A
 * 2xx reply passes its decoded body to onSuccess. Any other reply passes the Message of the error
 * body (the key SuccessMessage reads), or the HTTP status line when the body carries none, to
 * onFailure; a call that never got a reply passes the error's text. Retrofit runs these methods on
 * the client's callback executor, the main thread.
 */
package app.callbacks;

import com.alrevia.kipslms.models.custom.SuccessMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import app.api.ApiCall;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiResponseCallback<T> implements Callback<T> {
    public final ApiCall apiCall;

    public ApiResponseCallback(ApiCall apiCall) {
        this.apiCall = apiCall;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            apiCall.callback.onSuccess(response.body());
            return;
        }
        String message = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                SuccessMessage error = new Gson().fromJson(errorBody.string(), SuccessMessage.class);
                if (error != null) {
                    message = error.getMessage();
                }
            } catch (IOException | JsonParseException e) {
                // A body that is not a JSON object (an HTML error page, say) has no Message.
                e.printStackTrace();
            } finally {
                errorBody.close();
            }
        }
        if (message == null || message.isEmpty()) {
            message = response.code() + " " + response.message();
        }
        apiCall.callback.onFailure(message);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String message = t.getMessage();
        apiCall.callback.onFailure(message != null ? message : t.toString());
    }
}
