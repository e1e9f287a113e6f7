/*
 * Stand-in of the meeting SDK's chat-protocol event types, for building and running without the
 * SDK.
 */
package com.belrozo.videobox.ptapp;

public enum ChatProtEventType {
    PT_CHATPROTOCOL_ACTIVATESESSION,
    PT_CHATPROTOCOL_SHOWLOGINUI,
    PT_CHATPROTOCOL_SWITCHACCOUNTDLG,
    PT_CHATPROTOCOL_URLLAUNCHFAILED
}
