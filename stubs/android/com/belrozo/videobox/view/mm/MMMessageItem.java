/*
 * Stand-in of the meeting SDK's chat message model, for building and running without the SDK: the
 * fields of a message that the chat lists and menus read and set. The host fills it from a native
 * message.
 */
package com.belrozo.videobox.view.mm;

import java.util.ArrayList;
import java.util.List;

public class MMMessageItem {

    public String sessionId;
    public String messageId;
    public String messageGuid;
    public String fromJid;
    public long serverSideTime;
    public int messageType;
    public int messageState;
    public CharSequence messageText;
    public boolean isGroupMessage;
    public boolean isE2EMessage;
    public boolean isComment;
    public String threadId;
    public long threadServerTime;
    public boolean isBookmarked;
    public boolean isRead;
    public boolean isPlayed;
    public boolean isPlaying;
    public boolean isAutoDownloadPending;
    public int audioLength;
    public String fileName;
    public String webFileId;
    public String localFilePath;
    public String picturePreviewPath;
    public String giphyId;
    public int integrationType;
    public boolean integrationNeedAuth;
    public final List<MMZoomFile> attachments = new ArrayList<>();

    private boolean linkingBlocked;
    private boolean deletable;
    private boolean emojiSavable;
    private boolean integrationFile;
    private boolean integrationAuthorized;

    public boolean isLinkingBlocked() {
        return linkingBlocked;
    }

    public boolean canDelete() {
        return deletable;
    }

    public boolean canSaveAsEmoji() {
        return emojiSavable;
    }

    public boolean isIntegrationFile() {
        return integrationFile;
    }

    public boolean isIntegrationAuthorized() {
        return integrationAuthorized;
    }
}
