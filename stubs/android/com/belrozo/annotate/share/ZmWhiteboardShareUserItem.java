/*
 * Stand-in of the meeting SDK's whiteboard collaborator row, for building and running without the
 * SDK: id, name, avatar path, role and type of one collaborator.
 */
package com.belrozo.annotate.share;

import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;
import java.util.List;

public class ZmWhiteboardShareUserItem {

    private final String userId;
    private final String userName;
    private final String showAvatarPath;
    private final int type;
    private int role;

    public ZmWhiteboardShareUserItem(String userId, String userName, String showAvatarPath, int role, int type) {
        this.userId = userId;
        this.userName = userName;
        this.showAvatarPath = showAvatarPath;
        this.role = role;
        this.type = type;
    }

    public static List<ZmWhiteboardShareUserItem> convertList(List<AnnotationProtos.AnnoUserInfo> infos) {
        List<ZmWhiteboardShareUserItem> list = new ArrayList<>();
        if (infos == null) {
            return list;
        }
        for (AnnotationProtos.AnnoUserInfo info : infos) {
            list.add(new ZmWhiteboardShareUserItem(info.getUserId(), info.getUserName(),
                    info.getAvatarPath(), info.getRole(), info.getType()));
        }
        return list;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getShowAvatarPath() {
        return showAvatarPath;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getType() {
        return type;
    }
}
