/*
 * Stand-in of the meeting SDK's meeting status, for building and running without the SDK: what a
 * running meeting allows.
 */
package com.belrozo.videobox.conference.jni.confinst;

public interface IConfStatus {
    boolean isAvatarAllowed();
}
