/*
 * Stand-in of the meeting SDK's meeting UI command, for building and running without the SDK: a
 * command type (through its key) with the data the meeting sent along.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

public class UICommand<T> {

    private final Key key;
    private final T data;

    public UICommand(ZmConfUICmdType type, T data) {
        this.key = new Key(type);
        this.data = data;
    }

    public Key getKey() {
        return key;
    }

    /** The same key, as the cloud document panel reads it. */
    public Key getCmdInfo() {
        return key;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UICommand{type=" + key.getType() + ", data=" + data + "}";
    }

    public static class Key {
        private final ZmConfUICmdType type;

        public Key(ZmConfUICmdType type) {
            this.type = type;
        }

        public ZmConfUICmdType getType() {
            return type;
        }
    }
}
