/*
 * Gives Java access to the native messaging app. Almost every method first checks isInitialized()
 * and returns a fixed default if that fails (null, false, 0, "" or 9). Otherwise it calls a native
 * method. Getters take a long handle from native code, return null when it is 0, and otherwise
 * wrap it in a new Java object on every call, so two calls never return the same instance. The
 * file permission checks combine native verdicts with lookups through ZoomMessengerHelper and
 * MMFileContentMgr. A separate web sign-on flag is kept in an AtomicBoolean, which is written by
 * setWebSignedOn and read by isWebSignedOn.
 */
package com.belrozo.msgapp.jni;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.CrawlerLinkPreview;
import com.belrozo.videobox.ptapp.mm.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.mm.FileInfoChecker;
import com.belrozo.videobox.ptapp.mm.GroupMemberSynchronizer;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.MMPrivateStickerMgr;
import com.belrozo.videobox.ptapp.mm.ScheduleChannelMeetingMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.UnSupportMessageMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.concurrent.atomic.AtomicBoolean;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZMBaseApp;
import us.zoom.proguard.ZoomMessengerHelper;

public class ZMsgApp extends ZMBaseApp {

    private static final String TAG = "ZMsgApp";

    /**
     * An AtomicBoolean lets the flag be set and read from different threads without locking; it
     * starts as false.
     */
    private AtomicBoolean mWebSignedOn = new AtomicBoolean(false);

    /**
     * The native methods returning long give handles to native objects, where 0 means that object
     * is not available.
     */
    private native void dispatchIdleMessageImpl();

    private native long getSearchMgrImpl();

    private native long getGroupMemberSynchronizerHandle();

    private native long getScheduleChannelMeetingMgrImpl();

    private native long getUnsupportMessageMgrImpl();

    private native String getAdvancedChatUrlImpl();

    private native long getLinkCrawlerImpl();

    private native long getZoomMessengerByTypeImpl(int type);

    private native boolean hasBusinessMessengerImpl(int type);

    private native long getZoomFileContentMgrImpl(int type);

    private native long getZoomMessageTemplateHandle();

    private native long getZoomFileInfoCheckerImpl();

    private native long getZoomPrivateStickerMgrImpl();

    private native long getEmbeddedFileIntegrationMgrImpl();

    private native String getEmojiVersionImpl();

    private native boolean isFileTypeAllowSendInChatImpl2(String filePath,
            boolean isURL);

    private native int isFileTypeAllowSendInChatImpl(String filePath,
            String sessionID);

    private native int isFileAllowDownloadInChatImpl(long fileToken);

    private native boolean isFileTransferDisabledImpl();

    private native int getFileTransferRestrictionImpl();

    /**
     * Before initialization this does nothing, and no native call is made.
     */
    public void dispatchIdleMessage() {
        if (!isInitialized()) {
            return;
        }
        dispatchIdleMessageImpl();
    }

    @Nullable
    public SearchMgr getSearchMgr() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getSearchMgrImpl();
        if (handle == 0) {
            return null;
        }

        // A new wrapper is built around the same handle on each call, so callers should not
        // compare results by identity.
        return new SearchMgr(handle);
    }

    @Nullable
    public GroupMemberSynchronizer getGroupMemberSynchronizer() {
        if (!isInitialized()) {
            return null;
        }

        long handle = getGroupMemberSynchronizerHandle();
        if (handle == 0) {
            return null;
        }

        return new GroupMemberSynchronizer(handle);
    }

    @Nullable
    public ScheduleChannelMeetingMgr getScheduleChannelMeetingMgr() {
        if (!isInitialized()) {
            return null;
        }

        long handle = getScheduleChannelMeetingMgrImpl();
        if (handle == 0) {
            return null;
        }

        return new ScheduleChannelMeetingMgr(handle);
    }

    @Nullable
    public UnSupportMessageMgr getUnsupportMessageMgr() {
        if (!isInitialized()) {
            return null;
        }

        long handle = getUnsupportMessageMgrImpl();
        if (handle == 0) {
            return null;
        }

        return new UnSupportMessageMgr(handle);
    }

    @Nullable
    public String getAdvancedChatUrl() {
        if (!isInitialized()) {
            return null;
        }

        return getAdvancedChatUrlImpl();
    }

    @Nullable
    public CrawlerLinkPreview getLinkCrawler() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getLinkCrawlerImpl();
        if (handle == 0) {
            return null;
        }
        return new CrawlerLinkPreview(handle);
    }

    /**
     * @return Return a ZoomMessageTemplate instance
     */
    @Nullable
    public ZoomMessageTemplate getZoomMessageTemplate() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getZoomMessageTemplateHandle();
        if (handle == 0) {
            return null;
        }
        return new ZoomMessageTemplate(handle);
    }

    /**
     * @return Return FileInfoChecker instance
     */
    @Nullable
    public FileInfoChecker getZoomFileInfoChecker() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getZoomFileInfoCheckerImpl();
        if (handle == 0) {
            return null;
        }
        return new FileInfoChecker(handle);
    }

    @Nullable
    public MMPrivateStickerMgr getZoomPrivateStickerMgr() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getZoomPrivateStickerMgrImpl();
        if (handle == 0) {
            return null;
        }
        return new MMPrivateStickerMgr(handle);
    }

    @Nullable
    public EmbeddedFileIntegrationMgr getEmbeddedFileIntegrationMgr() {
        if (!isInitialized()) {
            return null;
        }
        long handle = getEmbeddedFileIntegrationMgrImpl();
        // Unlike most getters here, a zero handle is also logged as an error.
        if (handle != 0) {
            return new EmbeddedFileIntegrationMgr(handle);
        }
        ZMLog.e(TAG, "getEmbeddedFileIntegrationMgr====null");
        return null;
    }

    @Nullable
    public String getEmojiVersion() {
        if (!isInitialized()) {
            // Before initialization this returns an empty string rather than null; after it, the
            // native value is returned as is and logged at debug level.
            return "";
        }
        String emojiVersion = getEmojiVersionImpl();
        ZMLog.d(TAG, "getEmojiVersion: " + emojiVersion);
        return emojiVersion;
    }

    public boolean isFileTypeAllowSendInChat(String filePath) {
        // Delegates with isUrl set to false.
        return isFileTypeAllowSendInChat(filePath, false);
    }

    public boolean isFileTypeAllowSendInChat(String filePath, boolean isUrl) {
        // A null or empty path becomes "" before the initialization check, so the native call
        // never gets null.
        if (StringUtils.isEmpty(filePath)) {
            filePath = "";
        }
        if (!isInitialized()) {
            return false;
        }
        return isFileTypeAllowSendInChatImpl2(filePath, isUrl);
    }

    public int isFileTypeAllowSendInChat(String filePath, String sessionID) {
        if (StringUtils.isEmpty(filePath)) {
            filePath = "";
        }

        // For a group session the session ID is cleared, so the native check runs as if no session
        // was given. If the messenger or the session can't be found, the ID is passed through
        // unchanged.
        if (!StringUtils.isEmpty(sessionID)) {
            ZoomMessenger zoomMessenger = ZoomMessengerHelper.getZoomMessenger();
            if (zoomMessenger != null) {
                ZoomChatSession chatSession = zoomMessenger.getSessionById(sessionID);
                if (chatSession != null && chatSession.isGroup()) {
                    sessionID = "";
                }
            }
        }

        if (!isInitialized()) {
            // Before initialization the result is the fixed code 9, which is returned after the
            // path has already been normalized.
            return 9;
        }

        return isFileTypeAllowSendInChatImpl(filePath, sessionID);
    }

    /**
     * Returns 0 whenever a lookup fails, 7 for the user's own file or for a file of type 7 that is
     * not blocked, and the native verdict otherwise. webFileID is required even when msgID and
     * fileIndex are given.
     */
    public int isFileAllowDownloadInChat(String msgID, String fileIndex, long groupTime, String webFileID,
            int type) {
        if (!isInitialized()) {
            return 0;
        }
        if (StringUtils.isEmpty(webFileID)) {
            return 0;
        }

        MMFileContentMgr fileContentMgr = getZoomFileContentMgr(type);
        if (fileContentMgr == null) {
            return 0;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerHelper.getZoomMessenger();
        ZoomFile zoomFile = null;
        // Looks up the file in this order: by web file ID in the content manager, then by message
        // ID and file index in the content manager, then the same lookup in the messenger.
        zoomFile = fileContentMgr.getFileWithWebFileID(webFileID);
        if (zoomFile == null) {
            // This fallback needs both msgID and fileIndex. The two-argument overload passes null
            // for both, so it can only find the file by webFileID.
            if (StringUtils.isEmpty(msgID) || StringUtils.isEmpty(fileIndex)) {
                return 0;
            }
            zoomFile = fileContentMgr.getFileWithMsgIDAndFileIndex(msgID, fileIndex, groupTime);
            if (zoomFile == null) {
                if (zoomMessenger != null) {
                    zoomFile = zoomMessenger.getFileWithMsgIDAndFileIndex(msgID, fileIndex, groupTime);
                }
            }
            if (zoomFile == null) {
                return 0;
            }
        }

        // Without a messenger, the ownership check and the type-7 branch are both skipped, and the
        // native check decides.
        if (zoomMessenger != null) {
            ZoomBuddy myself = zoomMessenger.getMyself();
            // If the messenger has no own buddy, the download is refused with 0.
            if (myself == null) {
                fileContentMgr.destroyFileObject(zoomFile);
                return 0;
            }
            //if is my file
            if (TextUtils.equals(myself.getJid(), zoomFile.getOwner())) {
                fileContentMgr.destroyFileObject(zoomFile);
                return 7;
            }
        }

        // Files of type 7 never reach the native check. They return 0 only when the receiver
        // option is 2 and file transfer is disabled, and 7 otherwise.
        if (zoomFile.getFileType() == 7 && zoomMessenger != null) {
            //check cloud transfer restriction
            if (2 == zoomMessenger.getFileTransferInReceiverOption()) {
                //check if file transfer disabled
                if (isFileTransferDisabled()) {
                    fileContentMgr.destroyFileObject(zoomFile);
                    return 0;
                }
            }
            fileContentMgr.destroyFileObject(zoomFile);
            return 7;
        }

        // The native check reads the file's handle, so the file object is destroyed only after the
        // result has been taken.
        int ret = isFileAllowDownloadInChatImpl(zoomFile.getNativeHandle());
        fileContentMgr.destroyFileObject(zoomFile);
        return ret;
    }

    public int isFileAllowDownloadInChat(String webFileID, int type) {
        // Passes null message ID and file index and a groupTime of 0, so only the web file ID
        // lookup can succeed.
        return isFileAllowDownloadInChat(null, null, 0, webFileID, type);
    }

    public boolean hasZoomMessenger(int type) {
        if (!isInitialized()) {
            return false;
        }
        return hasBusinessMessengerImpl(type);
    }

    /**
     * The type selects which messenger the native side returns; 0 means none exists for that type,
     * and null is returned.
     */
    public ZoomMessenger getZoomMessenger(int type) {
        if (!isInitialized()) {
            return null;
        }
        long handle = getZoomMessengerByTypeImpl(type);
        if (handle == 0) {
            return null;
        }
        return new ZoomMessenger(handle);
    }

    public MMFileContentMgr getZoomFileContentMgr(int type) {
        if (!isInitialized()) {
            return null;
        }
        long handle = getZoomFileContentMgrImpl(type);
        // A zero handle is logged as an error before null is returned. isFileAllowDownloadInChat
        // treats that null as a refusal.
        if (handle != 0) {
            return new MMFileContentMgr(handle);
        }
        ZMLog.e(TAG, "getZoomFileContentMgr == null");
        return null;
    }

    public int getFileTransferRestriction() {
        if (!isInitialized()) {
            return 0;
        }

        return getFileTransferRestrictionImpl();
    }

    public boolean isFileTransferDisabled() {
        if (!isInitialized()) {
            return false;
        }

        return isFileTransferDisabledImpl();
    }

    /**
     * Returns true only when the app is initialized and ZoomMessengerHelper reports direct calls
     * as supported.
     */
    public boolean isDirectCallAvailable() {
        if (!isInitialized()) {
            return false;
        }

        if (!ZoomMessengerHelper.isDirectCallSupported()) {
            return false;
        }

        return true;
    }

    public void setWebSignedOn(boolean webSignedOn) {
        mWebSignedOn.set(webSignedOn);
    }

    public boolean isWebSignedOn() {
        // The log line uses the AtomicBoolean's string form, which is "true" or "false".
        ZMLog.i(TAG, "mWebSignedOn = " + mWebSignedOn);
        return mWebSignedOn.get();
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
