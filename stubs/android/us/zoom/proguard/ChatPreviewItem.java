/*
 * Stand-in of the meeting SDK's chat-app message preview card, for building and running without
 * the SDK: the preview's texts, ids and name/value fields, and the listener told of its deletion.
 * A card with a listener can be deleted.
 */
package us.zoom.proguard;

import java.util.List;

public class ChatPreviewItem implements PreviewItem {

    private final String title;
    private final String description;
    private final String zoomappId;
    private final String previewId;
    private final String channelId;
    private final List<ChatPreviewField> fields;
    private final boolean restrictCrypt;
    private final ChatPreviewClickListener listener;

    public ChatPreviewItem(String title, String description, String zoomappId, String previewId, String channelId,
                           List<ChatPreviewField> fields, boolean restrictCrypt, ChatPreviewClickListener listener) {
        this.title = title;
        this.description = description;
        this.zoomappId = zoomappId;
        this.previewId = previewId;
        this.channelId = channelId;
        this.fields = fields;
        this.restrictCrypt = restrictCrypt;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getZoomappId() {
        return zoomappId;
    }

    public String getPreviewId() {
        return previewId;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<ChatPreviewField> getFields() {
        return fields;
    }

    public boolean isRestrictCrypt() {
        return restrictCrypt;
    }

    public ChatPreviewClickListener getListener() {
        return listener;
    }

    public boolean isDeletable() {
        return listener != null;
    }

    @Override
    public Class<?> getItemClass() {
        return ChatPreviewItem.class;
    }

    public static class ChatPreviewField {
        private final String fieldName;
        private final String value;

        public ChatPreviewField(String fieldName, String value) {
            this.fieldName = fieldName;
            this.value = value;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }
    }
}
