/*
 * Stand-in of the meeting SDK's list result, for building and running without the SDK: loaded data,
 * or a failure message that keeps the data shown before.
 */
package us.zoom.proguard;

public class ResultState<T> {

    private final boolean success;
    private final String message;
    private final T data;

    private ResultState(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public static <T> ResultState<T> success(T data) {
        return new ResultState<>(true, null, data);
    }

    public static <T> ResultState<T> failure(String message, T data) {
        return new ResultState<>(false, message, data);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
