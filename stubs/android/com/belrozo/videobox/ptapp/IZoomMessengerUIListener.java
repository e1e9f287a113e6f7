/*
 * Stand-in of the meeting SDK's messenger UI listener, for building and running without the SDK:
 * the messenger callbacks the chat code listens to.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.GroupAction;

import java.util.List;

public interface IZoomMessengerUIListener {
    void onGroupAction(int result, GroupAction action, String respId);

    void FT_DownloadByFileID_OnProgress(String reqId, String fileId, int ratio, int completedSize, int bitPerSecond);

    void Indicate_FileActionStatus(int status, String fileId, String fileName, String nodeId, String destSessionId, String destSessionName);

    void Indicate_FileAttachInfoUpdate(String reqId, String fileId, int error);

    void Indicate_FileDeleted(String reqId, String fileId, int error);

    void Indicate_FileDownloaded(String reqId, String fileId, int error);

    void Indicate_FileShared(String reqId, String fileId, String sharee, String newSession, String newMsgXmppId, int msgTime);

    void Indicate_FileUnshared(String reqId, String fileId, int error);

    void Indicate_NewFileSharedByOthers(String fileId);

    void Indicate_PreviewDownloaded(String reqId, String fileId, int error);

    void Indicate_QuerySessionFilesResponse(String reqId, String sessionId, int errorCode, List<String> files, long totalFiles, long returnedFiles);

    void Indicate_RenameFileResponse(int error, String reqId, String fileId, String newName);

    void NotifyOutdatedHistoryRemoved(List<String> removedSessionIds, long removeTime);

    void onIndicateInfoUpdatedWithJID(String jid);

    void Indicate_ThirdPartyFileStorageEvent(IMProtos.FileEventInfoRsp resp);
}
