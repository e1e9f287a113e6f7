/*
 * Stand-in of the meeting SDK's tip settings, for building and running without the SDK: the tip's
 * tag, duration, anchor view, arrow side and message.
 */
package us.zoom.proguard;

public class TipConfig {

    private final String tag;
    private final long duration;
    private final int anchorId;
    private final int arrowDirection;
    private final String message;

    private TipConfig(Builder builder) {
        this.tag = builder.tag;
        this.duration = builder.duration;
        this.anchorId = builder.anchorId;
        this.arrowDirection = builder.arrowDirection;
        this.message = builder.message;
    }

    public String getTag() {
        return tag;
    }

    public long getDuration() {
        return duration;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getArrowDirection() {
        return arrowDirection;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private final String tag;
        private final long duration;
        private int anchorId;
        private int arrowDirection;
        private String message;

        public Builder(String tag, long duration) {
            this.tag = tag;
            this.duration = duration;
        }

        public Builder setAnchorId(int anchorId) {
            this.anchorId = anchorId;
            return this;
        }

        public Builder setArrowDirection(int arrowDirection) {
            this.arrowDirection = arrowDirection;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public TipConfig build() {
            return new TipConfig(this);
        }
    }
}
