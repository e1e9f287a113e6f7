/*
 * Stand-in of the meeting SDK's share-link response event, for building and running without the
 * SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

public class AsyncRespondShareLinkEvent {

    public int rspCode;
    public String shareURL;
    public int shareScope;
    public int shareRole;
}
