/*
 * Stand-in of the meeting SDK's annotation helper, for building and running without the SDK. The
 * rights of the current user come from the engine's current user: with no document open there is
 * none, so every right is refused and the role is the viewer's (4). isTablet reads the screen.
 */
package com.belrozo.annotate;

import android.content.Context;

import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

public final class AnnoUtil {

    private static final int ROLE_VIEWER = 4;

    private AnnoUtil() {
    }

    public static boolean isTablet(Context context) {
        return context != null
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static ZmAnnoViewModel getViewModel() {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        return instance == null ? null : instance.getViewModel();
    }

    public static AnnoDataMgr getAnnoDataMgr() {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        return instance == null ? null : instance.getAnnoDataMgr();
    }

    public static AnnotationProtos.UserInfoAndPrivilege getCDCUser() {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        return instance == null ? null : instance.getAnnoUIControllerMgr().getCDCUser();
    }

    public static int getCDCUserRole() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user == null ? ROLE_VIEWER : user.getUserRole();
    }

    public static boolean canModifyContent() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanModifyContent();
    }

    public static boolean canRenamePage() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanRename();
    }

    public static void renamePage(String name) {
    }

    public static boolean canChangeCollaboratorsRole() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanChangeCollaboratorsRole();
    }

    public static boolean canChangeTempRole() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanChangeTempRole();
    }

    public static boolean canDeleteCollaborators() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanDeleteCollaborators();
    }

    public static boolean canEditShareLinkSetting() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanEditShareLinkSetting();
    }

    public static boolean canMakeAnotherUserOwner() {
        AnnotationProtos.UserInfoAndPrivilege user = getCDCUser();
        return user != null && user.getCanMakeAnotherUserOwner();
    }
}
