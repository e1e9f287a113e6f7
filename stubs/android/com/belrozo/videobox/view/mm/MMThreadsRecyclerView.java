/*
 * Stand-in of the meeting SDK's chat message list, for building and running without the SDK: a
 * plain RecyclerView holding the listener contract through which message rows report taps, long
 * presses and links to their screen.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;

import java.util.List;

import us.zoom.proguard.MMReactionEmoji;
import us.zoom.proguard.MMTemplateButton;
import us.zoom.proguard.TemplateActionItem;

public class MMThreadsRecyclerView extends RecyclerView {

    public MMThreadsRecyclerView(Context context) {
        super(context);
    }

    public MMThreadsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnMessageActionListener {
        void onRefreshFinished();

        void onScrollToTop();

        void onScrollToBottom();

        void onLayoutCompleted();

        void onKeyboardStateChanged(boolean isShown);

        void onMessageDisplayed(MMMessageItem item);

        void onClickMessage(MMMessageItem item);

        void onClickStatusImage(View view, MMMessageItem item);

        void onClickReplyCount(View view, MMMessageItem item);

        void onClickStarIcon(MMMessageItem item);

        void onClickAvatar(View view, MMMessageItem item);

        void onLongClickAvatar(View view, MMMessageItem item);

        void onClickSenderName(MMMessageItem item);

        boolean onLongClickSenderName(MMMessageItem item);

        void onClickMessageExtra(MMMessageItem item, View view);

        void onClickChannelMention(String text);

        void onClickMentionUser(String sessionId, String jid);

        void onClickGroupMention(String sessionId, String groupId);

        void onClickHashtag(String text);

        void onClickEmailAddress(String text);

        void onClickMeetingNumber(String meetingNo);

        boolean onClickLink(View view, MMMessageItem item, String link);

        boolean onClickWhiteboardLink(String url);

        void onClickCodeSnippet(String sessionId, String messageId, String text);

        void onClickTranslate(MMMessageItem item);

        void onClickEditHistory(MMMessageItem item);

        void onClickReactions(MMMessageItem item);

        void onClickReactionEmoji(View view, int index, boolean selected);

        void onClickReaction(View view, MMMessageItem item, MMReactionEmoji emoji, boolean add);

        boolean onLongClickReaction(View view, MMMessageItem item, MMReactionEmoji emoji);

        boolean onLongClickMessageContent(View view, MMMessageItem item);

        boolean onShowContextMenu(View view, MMMessageItem item);

        boolean onShowContextMenuForMultipleMessage(MMMessageItem message, MMZoomFile file);

        void onClickMultipleMessage(MMMessageItem message, MMZoomFile file);

        void onCheckAutoDownload(MMMessageItem item);

        void onResendMessage(MMMessageItem item);

        void onClickFileTransfer(long fileId, int action);

        void onJoinMeetingByNumber(String url, IMProtos.ScheduleMeetingInfo info);

        void onJoinScheduledMeeting(String url, IMProtos.ScheduleMeetingInfo info);

        void onTemplateItemsSelected(String sessionId, List<MMMessageTemplate.TemplateSection> items);

        void onTemplateSelectChanged(MMMessageTemplate.TemplateSelectItem selectItem);

        void onClickTemplateButton(MMMessageItem item, MMTemplateButton button);

        void onClickTemplateAction(View view, String sessionId, String messageId, List<TemplateActionItem> actions);
    }
}
