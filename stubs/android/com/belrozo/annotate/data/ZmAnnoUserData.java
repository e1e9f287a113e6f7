/*
 * Stand-in of the meeting SDK's collaborator data of a whiteboard, for building and running
 * without the SDK. The engine fills it; with no document open there are no collaborators and no
 * temporary users, and temporary users would be viewers (4).
 */
package com.belrozo.annotate.data;

import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;

import java.util.ArrayList;

public class ZmAnnoUserData {

    private final ArrayList<ZmWhiteboardShareUserItem> mDCSUsers = new ArrayList<>();
    private final ArrayList<ZmWhiteboardShareUserItem> mTempUsers = new ArrayList<>();
    private final int mTempRole = 4;

    public ArrayList<ZmWhiteboardShareUserItem> getDCSUserAvatarViewList() {
        return mDCSUsers;
    }

    public ArrayList<ZmWhiteboardShareUserItem> getShowDCSUserList() {
        return mDCSUsers;
    }

    public int getRealUserCount() {
        return mDCSUsers.size();
    }

    public boolean isNeedShowTopbarUserExtrnalIcon() {
        return false;
    }

    public ArrayList<ZmWhiteboardShareUserItem> getTempAvatarViewList() {
        return mTempUsers;
    }

    public int getTempRole() {
        return mTempRole;
    }

    public boolean isNeedShowTempUserExtrnalIcon() {
        return false;
    }
}
