/*
 * A read-only adapter for the DCS list: each row shows a name, role text and an avatar, with no
 * permission arrow or child click views. Binding follows the same path as
 * ZmWhiteboardShareAdapter, including the 24 dp size fallback and the lazy corner setup.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.ImageLoadParams;
import us.zoom.proguard.LogUtil;
import us.zoom.proguard.ServiceManager;
import us.zoom.proguard.ShareViewHolder;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardShareDCSAdapter extends BaseShareAdapter<ZmWhiteboardShareUserItem, ShareViewHolder> {

    private ImageLoadParams.CornerParam mCornerParam;

    public ZmWhiteboardShareDCSAdapter(@Nullable List<ZmWhiteboardShareUserItem> data) {
        super(R.layout.zm_whiteboard_share_dcs_item, data);
        initCornerParam();
    }

    @Override
    public void convert(@NonNull ShareViewHolder helper, ZmWhiteboardShareUserItem item) {
        if (item == null) return;
        Context context = helper.itemView.getContext();
        if (context == null) return;
        // Role text comes from ZmWhiteboardShareHelper.getUserRoleString for any role value, with
        // no permission check.
        helper.setText(R.id.tvUserName, item.getUserName())
                .setText(R.id.tvUserPermission, ZmWhiteboardShareHelper.getUserRoleString(context, item.getRole()));
        ImageView ivAvatar = (ImageView)helper.getView(R.id.ivAvatar);
        IZmMeetingService meetingService = ServiceManager.getInstance().getService(IZmMeetingService.class);
        // When the service is missing, only the text is rebound, so a recycled row keeps its
        // earlier item's avatar image and description.
        if (meetingService == null) {
            LogUtil.e("ZmWhiteboardShareDCSAdapter convert meetingService is null");
            return;
        }
        // A zero width or height means the view is not measured yet; 24 dp is assumed so the image
        // request still has a size.
        int avatarWidth = ivAvatar.getWidth() > 0 ? ivAvatar.getWidth() : ViewActivityUtil.dpToPx(context, 24f);
        int avatarHeight = ivAvatar.getHeight() > 0 ? ivAvatar.getHeight() : ViewActivityUtil.dpToPx(context,24f);
        if (mCornerParam == null) {
            initCornerParam();
        }
        meetingService.loadImage(new ImageLoadParams(ivAvatar, avatarWidth, avatarHeight, R.drawable.zm_ic_whiteboard_share_avatar_default, item.getShowAvatarPath(), item.getUserName(), item.getUserId(), mCornerParam));
        ivAvatar.setContentDescription(item.getUserName());
    }

    private void initCornerParam() {
        // Runs once. If the app context is null, the parameter stays null and convert tries again
        // on the next bind.
        if (mCornerParam != null) return;
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) return;
        mCornerParam = new ImageLoadParams.CornerParam(0.32f, context.getResources().getColor(R.color.zm_v1_white), true, 0);
    }
}
