/*
 * Stand-in of the meeting SDK's deep-link access answer, for building and running without the
 * SDK: whether the signed-in user may open the session a chat link names.
 */
package com.belrozo.videobox.deeplink;

public enum DeepLinkSessionAccessStatus {
    /** The user is in the chat or channel. */
    Accessible,
    /** A public channel the user has not joined and may join. */
    PublicChannelNotJoined,
    /** A private channel the user has not joined; joining needs a request. */
    PrivateChannelNotJoined,
    /** No such chat or channel. */
    NotFound,
    /** The link belongs to another account than the signed-in one. */
    OtherAccount
}
