/*
 * Stand-in of the meeting SDK's UI session kinds, for building and running without the SDK: the
 * kind of UI part that registers for meeting UI events.
 */
package com.belrozo.videobox.conference.context;

public enum ZmUISessionType {
    View
}
