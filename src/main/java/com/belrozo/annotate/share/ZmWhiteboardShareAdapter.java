/*
 * A RecyclerView adapter that binds one whiteboard collaborator row: the name, the role text, a
 * permission arrow and a rounded avatar loaded through the meeting service. The permission area is
 * registered as a child click view in the constructor. It is visible only on rows whose role the
 * local user may change, so only those rows produce that click.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUtil;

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

public class ZmWhiteboardShareAdapter extends BaseShareAdapter<ZmWhiteboardShareUserItem, ShareViewHolder> {

    private ImageLoadParams.CornerParam mCornerParam;

    public ZmWhiteboardShareAdapter(@Nullable List<ZmWhiteboardShareUserItem> data) {
        super(R.layout.zm_whiteboard_share_item, data);
        addChildClickViewIds(R.id.llPermission);
        initCornerParam();
    }

    @Override
    public void convert(@NonNull ShareViewHolder helper, ZmWhiteboardShareUserItem item) {
        if (item == null) return;
        Context context = helper.itemView.getContext();
        if (context == null) return;
        // The arrow is hidden when role changes aren't allowed, when the local role number is
        // greater than the item's (lower numbers rank higher), or for role 0. For example, local 2
        // and item 1 gives 2 > 1, so it is hidden; local 1 and item 3 shows it.
        boolean hideArrow = !AnnoUtil.canChangeCollaboratorsRole() || AnnoUtil.getCDCUserRole() > item.getRole() || item.getRole() == 0;
        helper.setText(R.id.tvUserName, item.getUserName())
                .setText(R.id.tvUserPermission, ZmWhiteboardShareHelper.getUserRoleString(context, item.getRole()))
                .setGone(R.id.ivRightArrow, hideArrow)
                .setVisible(R.id.llPermission, !hideArrow);
        ImageView ivAvatar = (ImageView)helper.getView(R.id.ivAvatar);
        IZmMeetingService meetingService = ServiceManager.getInstance().getService(IZmMeetingService.class);
        // Without the service the text is still bound, but the avatar and its content description
        // keep whatever they held before.
        if (meetingService == null) {
            LogUtil.e("ZmWhiteboardShareDCSAdapter convert meetingService is null");
            return;
        }
        // Before layout the view measures 0, so a 24 dp fallback gives the image request a size.
        int avatarWidth = ivAvatar.getWidth() > 0 ? ivAvatar.getWidth() : ViewActivityUtil.dpToPx(context, 24f);
        int avatarHeight = ivAvatar.getHeight() > 0 ? ivAvatar.getHeight() : ViewActivityUtil.dpToPx(context,24f);
        // Retried here because the constructor skips it when no app context exists.
        if (mCornerParam == null) {
            initCornerParam();
        }
        meetingService.loadImage(new ImageLoadParams(ivAvatar, avatarWidth, avatarHeight, R.drawable.zm_ic_whiteboard_share_avatar_default, item.getShowAvatarPath(), item.getUserName(), item.getUserId(), mCornerParam));
        ivAvatar.setContentDescription(item.getUserName());
    }

    private void initCornerParam() {
        if (mCornerParam != null) return;
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) return;
        mCornerParam = new ImageLoadParams.CornerParam(0.32f, context.getResources().getColor(R.color.zm_v1_white), true, 0);
    }
}
