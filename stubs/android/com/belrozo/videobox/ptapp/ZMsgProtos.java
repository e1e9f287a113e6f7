/*
 * Stand-in of the meeting SDK's messaging protocol messages, for building and running without the
 * SDK: the chat-app message preview (a title, a description, app and channel ids and name/value
 * fields) as an immutable holder with a builder.
 */
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ZMsgProtos {

    private ZMsgProtos() {
    }

    public static final class ChatAppMessagePreviewField {
        private final String fieldName;
        private final String value;

        private ChatAppMessagePreviewField(Builder builder) {
            this.fieldName = builder.fieldName;
            this.value = builder.value;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String fieldName = "";
            private String value = "";

            public Builder setFieldName(String fieldName) {
                this.fieldName = fieldName;
                return this;
            }

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public ChatAppMessagePreviewField build() {
                return new ChatAppMessagePreviewField(this);
            }
        }
    }

    public static final class ChatAppMessagePreview {
        private final String zoomappId;
        private final String previewId;
        private final String title;
        private final String description;
        private final String channelId;
        private final List<ChatAppMessagePreviewField> fields;

        private ChatAppMessagePreview(Builder builder) {
            this.zoomappId = builder.zoomappId;
            this.previewId = builder.previewId;
            this.title = builder.title;
            this.description = builder.description;
            this.channelId = builder.channelId;
            this.fields = Collections.unmodifiableList(new ArrayList<>(builder.fields));
        }

        public String getZoomappId() {
            return zoomappId;
        }

        public String getPreviewId() {
            return previewId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getChannelId() {
            return channelId;
        }

        public List<ChatAppMessagePreviewField> getFieldsList() {
            return fields;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String zoomappId = "";
            private String previewId = "";
            private String title = "";
            private String description = "";
            private String channelId = "";
            private final List<ChatAppMessagePreviewField> fields = new ArrayList<>();

            public Builder setZoomappId(String zoomappId) {
                this.zoomappId = zoomappId;
                return this;
            }

            public Builder setPreviewId(String previewId) {
                this.previewId = previewId;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setChannelId(String channelId) {
                this.channelId = channelId;
                return this;
            }

            public Builder addAllFields(Iterable<ChatAppMessagePreviewField> values) {
                for (ChatAppMessagePreviewField field : values) {
                    fields.add(field);
                }
                return this;
            }

            public ChatAppMessagePreview build() {
                return new ChatAppMessagePreview(this);
            }
        }
    }
}
