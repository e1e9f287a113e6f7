/*
 * Stand-in of the meeting SDK's meeting-internal message, for building and running without the
 * SDK: a message type with its data.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;

public class ConfInnerMsg<T> {

    private final ZmConfInnerMsgType type;
    private final T data;

    public ConfInnerMsg(ZmConfInnerMsgType type, T data) {
        this.type = type;
        this.data = data;
    }

    public ZmConfInnerMsgType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ConfInnerMsg{type=" + type + ", data=" + data + "}";
    }
}
