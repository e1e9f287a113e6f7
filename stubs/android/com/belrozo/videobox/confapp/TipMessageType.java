/*
 * Stand-in of the meeting SDK's meeting tip kinds, for building and running without the SDK; a
 * kind's name is the tag of its tip.
 */
package com.belrozo.videobox.confapp;

public enum TipMessageType {
    TIP_MUlTI_SHARE_DES
}
