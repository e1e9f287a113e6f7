/*
 * Receives the outcome of one request sent through an ApiCall: onSuccess gets the decoded reply
 * body (its type is the one the CandidateApi method declares), onFailure gets the text to show,
 * which is the server's Message for a refused request or the transport error's text. Both are
 * called on the main thread.
 */
package app.callbacks;

public interface ApiCallback {
    void onSuccess(Object obj);

    void onFailure(String str);
}
