/*
 * Stand-in of the meeting SDK's whiteboard event types, for building and running without the SDK:
 * one live data of ZmAnnoViewModel per type.
 */
package com.belrozo.annotate.viewmodel;

public enum ZmAnnoLiveDataType {
    AnnoNewDoLoading,
    AnnoNewShowWnd,
    AnnoNewHideWnd,
    AnnoNewOnCurrentUserUpdate,
    AnnoNewOnDocTitleUpdated,
    AnnoNewFinishTextNoteEdit,
    AnnoNewCreateNote,
    AnnoNewCreateTextbox,
    AnnoNewTextBoxEndEditing,
    AnnoNewShowMenuText,
    AnnoNewShowMenuNote,
    AnnoNewShowMenuScribble,
    AnnoNewShowMenuShape,
    AnnoNewShowMenuLine,
    AnnoNewShowMenuMulti,
    AnnoNewHideContextMenu,
    AnnoNewEndWBMenu,
    AnnoNewUpdateScaleFactor,
    AnnoNewUpdateCurrentPage,
    AnnoNewUpdatePageList,
    AnnoNewRefreshPageInfo,
    AnnoNewUpdateCurrentTool,
    AnnoNewUpdatePenWidth,
    AnnoNewUpdateCurrentToolWidth,
    AnnoNewUpdateColor,
    AnnoNewUpdateUndoRedoStatus,
    AnnoNewDCSUserDataListChanged,
    AnnoNewDcsAvatarChanged,
    AnnoNewSetProfileAvatarVisible,
    AnnoNewSetShareSheetVisible,
    AnnoNewOnAsyncRespondDeleteWhiteboard,
    AnnoNewOnAsyncResponseDASUserList,
    AnnoNewOnAsyncResponseSharing,
    AnnoNewOnAsyncResponseSharingLink,
    AnnoNewOnAsyncResponseUserRemove,
    AnnoNewOnAsyncResponseChangeDASUserRole
}
