/*
 * Stand-in of the meeting SDK's meeting-internal message types, for building and running without
 * the SDK.
 */
package com.belrozo.videobox.conference.model.message;

public enum ZmConfInnerMsgType {
    TOOLBAR_VISIBILITY_CHANGED
}
