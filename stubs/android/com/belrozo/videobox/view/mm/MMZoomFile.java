/*
 * Stand-in of the meeting SDK's chat file model, for building and running without the SDK: what
 * the chat lists show of a file. The host fills it from a native file object; the fields a
 * ZoomFile stand-in cannot give keep their empty values.
 */
package com.belrozo.videobox.view.mm;

import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomFile;

import java.util.ArrayList;
import java.util.List;

public class MMZoomFile {

    private String webID;
    private String fileName;
    private int fileType;
    private long fileIndex;
    private String localPath;
    private String picturePreviewPath;
    private String attachmentPreviewPath;
    private String ownerJid;
    private int fileStorageSource;
    private boolean deletePending;
    private final List<ShareAction> shareAction = new ArrayList<>();

    public static MMZoomFile initWithZoomFile(ZoomFile zoomFile, MMFileContentMgr fileContentMgr) {
        MMZoomFile file = new MMZoomFile();
        file.fileType = zoomFile.getFileType();
        file.ownerJid = zoomFile.getOwner();
        return file;
    }

    public String getWebID() {
        return webID;
    }

    public String getFileName() {
        return fileName;
    }

    /** 1 and 4 are images, 7 files from a third-party storage, 6 whiteboards. */
    public int getFileType() {
        return fileType;
    }

    public boolean isImage() {
        return fileType == 1 || fileType == 4;
    }

    public long getFileIndex() {
        return fileIndex;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPicturePreviewPath() {
        return picturePreviewPath;
    }

    public String getAttachmentPreviewPath() {
        return attachmentPreviewPath;
    }

    public boolean isPlayableVideo() {
        return false;
    }

    public String getOwnerJid() {
        return ownerJid;
    }

    public int getFileStorageSource() {
        return fileStorageSource;
    }

    public boolean isDeletePending() {
        return deletePending;
    }

    /** The time the file was last shared into the session, or 0 when it was not shared there. */
    public long getLastedShareTime(String sessionId) {
        long last = 0L;
        for (ShareAction action : shareAction) {
            if (sessionId != null && sessionId.equals(action.getSharee()) && action.getShareTime() > last) {
                last = action.getShareTime();
            }
        }
        return last;
    }

    public List<ShareAction> getShareAction() {
        return shareAction;
    }

    /** One share of the file: the session it was shared into and when. */
    public static class ShareAction {
        private final String sharee;
        private final long shareTime;

        public ShareAction(String sharee, long shareTime) {
            this.sharee = sharee;
            this.shareTime = shareTime;
        }

        public String getSharee() {
            return sharee;
        }

        public long getShareTime() {
            return shareTime;
        }
    }
}
