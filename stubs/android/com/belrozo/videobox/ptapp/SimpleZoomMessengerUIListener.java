/*
 * Stand-in of the meeting SDK's empty messenger UI listener, for building and running without the
 * SDK: every callback does nothing, so a listener overrides only what it needs.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.GroupAction;

import java.util.List;

public class SimpleZoomMessengerUIListener implements IZoomMessengerUIListener {
    @Override
    public void onGroupAction(int result, GroupAction action, String respId) {
    }

    @Override
    public void FT_DownloadByFileID_OnProgress(String reqId, String fileId, int ratio, int completedSize, int bitPerSecond) {
    }

    @Override
    public void Indicate_FileActionStatus(int status, String fileId, String fileName, String nodeId, String destSessionId, String destSessionName) {
    }

    @Override
    public void Indicate_FileAttachInfoUpdate(String reqId, String fileId, int error) {
    }

    @Override
    public void Indicate_FileDeleted(String reqId, String fileId, int error) {
    }

    @Override
    public void Indicate_FileDownloaded(String reqId, String fileId, int error) {
    }

    @Override
    public void Indicate_FileShared(String reqId, String fileId, String sharee, String newSession, String newMsgXmppId, int msgTime) {
    }

    @Override
    public void Indicate_FileUnshared(String reqId, String fileId, int error) {
    }

    @Override
    public void Indicate_NewFileSharedByOthers(String fileId) {
    }

    @Override
    public void Indicate_PreviewDownloaded(String reqId, String fileId, int error) {
    }

    @Override
    public void Indicate_QuerySessionFilesResponse(String reqId, String sessionId, int errorCode, List<String> files, long totalFiles, long returnedFiles) {
    }

    @Override
    public void Indicate_RenameFileResponse(int error, String reqId, String fileId, String newName) {
    }

    @Override
    public void NotifyOutdatedHistoryRemoved(List<String> removedSessionIds, long removeTime) {
    }

    @Override
    public void onIndicateInfoUpdatedWithJID(String jid) {
    }

    @Override
    public void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp resp) {
    }
}
