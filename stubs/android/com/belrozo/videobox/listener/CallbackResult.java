/*
 * Stand-in of the meeting SDK's callback result kind, for building and running without the SDK:
 * tells a ResultCallback whether the host answered with a value or failed.
 */
package com.belrozo.videobox.listener;

public enum CallbackResult {
    SUCCESS,
    ERROR
}
