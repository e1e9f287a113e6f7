/*
 * Stand-in of the meeting SDK's jump-to-message anchor, for building and running without the SDK:
 * the message (and, for a reply, its thread) a conversation opens at.
 */
package com.belrozo.videobox.view.mm;

public class MMContentMessageAnchorInfo {

    private String sessionId;
    private String msgGuid;
    private long sendTime;
    private boolean comment;
    private String thrId;
    private long thrSvr;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMsgGuid(String msgGuid) {
        this.msgGuid = msgGuid;
    }

    public String getMsgGuid() {
        return msgGuid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isComment() {
        return comment;
    }

    public void setThrId(String thrId) {
        this.thrId = thrId;
    }

    public String getThrId() {
        return thrId;
    }

    public void setThrSvr(long thrSvr) {
        this.thrSvr = thrSvr;
    }

    public long getThrSvr() {
        return thrSvr;
    }
}
