/*
 * Stand-in of the meeting SDK's repository result callback, for building and running without the
 * SDK: receives the value a repository looked up (or null) together with the result kind.
 */
package us.zoom.proguard;

import com.belrozo.videobox.listener.CallbackResult;

public interface ResultCallback {
    void onResult(Object result, CallbackResult callbackResult);
}
