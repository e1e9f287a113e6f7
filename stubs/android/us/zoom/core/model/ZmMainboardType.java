/*
 * Stand-in of the meeting SDK's process kinds ("mainboards"), for building and running without the
 * SDK: the meeting process, the SDK's own app, and the chat/home process.
 */
package us.zoom.core.model;

public enum ZmMainboardType {
    zVideoApp,
    zSdkApp,
    zChatApp
}
