/*
 * Stand-in of the meeting SDK's collaborator avatar strip, for building and running without the
 * SDK. It shows the first collaborators as round initials, then "+n" for the others, and a mark
 * when external users take part. Pictures are the meeting service's; the initials stand in.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ViewActivityUtil;
import us.zoom.videomeetings.R;

public class ZmWhiteboardAvatarView extends LinearLayout {

    private static final int MAX_SHOWN = 3;
    private static final int AVATAR_COLOR = 0xFF0E72ED;

    private final List<ZmWhiteboardShareUserItem> mUsers = new ArrayList<>();
    private int mUserCount;
    private boolean mShowExternalIcon;

    public ZmWhiteboardAvatarView(Context context) {
        this(context, null);
    }

    public ZmWhiteboardAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the users; the "+n" counts from userCount, or from the list itself when countFromList
     * is set.
     */
    public void showList(List<ZmWhiteboardShareUserItem> users, int userCount, boolean countFromList,
                         boolean showExternalIcon) {
        mUsers.clear();
        if (users != null) {
            mUsers.addAll(users);
        }
        mUserCount = countFromList ? mUsers.size() : userCount;
        mShowExternalIcon = showExternalIcon;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        Context context = getContext();
        int size = ViewActivityUtil.dip2px(context, 24f);
        int shown = Math.min(MAX_SHOWN, mUsers.size());
        for (int i = 0; i < shown; i++) {
            ZmWhiteboardShareUserItem user = mUsers.get(i);
            TextView avatar = new TextView(context);
            avatar.setGravity(Gravity.CENTER);
            avatar.setTextColor(Color.WHITE);
            String name = user.getUserName();
            avatar.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
            avatar.setContentDescription(name);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(AVATAR_COLOR);
            avatar.setBackground(circle);
            addView(avatar, new LayoutParams(size, size));
        }
        int more = Math.max(mUserCount, mUsers.size()) - shown;
        if (more > 0) {
            TextView count = new TextView(context);
            count.setGravity(Gravity.CENTER);
            count.setText("+" + more);
            addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        }
        if (mShowExternalIcon) {
            ImageView external = new ImageView(context);
            external.setImageResource(R.drawable.zm_ic_whiteboard_external_user);
            addView(external, new LayoutParams(size, size));
        }
    }
}
