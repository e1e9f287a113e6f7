/*
 * Stand-in of the meeting SDK's chat file content manager, for building and running without the
 * SDK: a wrapper around a native manager that only a messenger session hands out; it finds no
 * files and sends no requests.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.view.mm.MMZoomFile;

public class MMFileContentMgr {

    private final long mNativeHandle;

    public MMFileContentMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomFile getFileWithWebFileID(String webFileId) {
        return null;
    }

    public ZoomFile getFileWithMsgIDAndFileIndex(String messageId, String fileIndex, long groupTime) {
        return null;
    }

    public void destroyFileObject(ZoomFile file) {
    }

    /** Returns the request id of the delete request, or null when it was not sent. */
    public String deleteFile(MMZoomFile file, String sessionId) {
        return null;
    }

    public String downloadImgPreview(String webFileId) {
        return null;
    }

    public String downloadPreviewAttachment(String webFileId) {
        return null;
    }

    public String syncFileInfoByFileID(String webFileId) {
        return null;
    }
}
