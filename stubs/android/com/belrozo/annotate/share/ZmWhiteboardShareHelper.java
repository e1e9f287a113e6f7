/*
 * Stand-in of the meeting SDK's whiteboard share texts and dialog helper, for building and running
 * without the SDK. Roles: 0 owner, 1 co-owner, 2 editor, 3 commenter, 4 viewer. Link scopes: 0
 * invited people only, 1 the account's organization, 2 anyone signed in.
 */
package com.belrozo.annotate.share;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public final class ZmWhiteboardShareHelper {

    private ZmWhiteboardShareHelper() {
    }

    public static String getUserRoleString(Context context, int role) {
        switch (role) {
            case 0:
                return context.getString(R.string.zm_whiteboard_share_role_owner);
            case 1:
                return context.getString(R.string.zm_whiteboard_share_role_co_owner);
            case 2:
                return context.getString(R.string.zm_whiteboard_share_role_editor);
            case 3:
                return context.getString(R.string.zm_whiteboard_share_role_commenter);
            case 4:
                return context.getString(R.string.zm_whiteboard_share_role_viewer);
            default:
                return "";
        }
    }

    public static String getShareLinkString(Context context, int scope, int role, String accountName) {
        String roleText = getUserRoleString(context, role);
        switch (scope) {
            case 1:
                String org = StringUtils.isEmptyOrNull(accountName)
                        ? context.getString(R.string.zm_wb_share_dialog_acces_and_permission_my_org_name_289013)
                        : accountName;
                return context.getString(R.string.zm_whiteboard_share_link_scope_org, org, roleText);
            case 2:
                return context.getString(R.string.zm_whiteboard_share_link_scope_anyone, roleText);
            default:
                return context.getString(R.string.zm_whiteboard_share_link_scope_invited);
        }
    }

    /** Closes the share sheet and every dialog it opened. */
    public static void hideAllShareDialog(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        String[] tags = {
                ZmWhiteboardShareDialog.TAG_NAME,
                ZmWhiteboardLinkSettingsDialog.TAG_NAME,
                ZmWhiteboardPermissionDialog.TAG_NAME,
                ZmWhiteboardSettingsDialog.TAG_NAME,
                ZmWhiteboardTempPermissionsDialog.TAG_NAME
        };
        for (String tag : tags) {
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
