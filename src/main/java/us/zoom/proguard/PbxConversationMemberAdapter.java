/*
 * Lists the members of a conversation in a RecyclerView, one row per PBXMessageContact. The
 * adapter receives the list and the click listener at construction and creates a MemberViewHolder
 * per row. When binding, it tells the holder whether its row is the last one. The holder picks the
 * avatar, presence and two text lines from the contact's forward name and buddy info, and switches
 * spacer and divider views by position.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.List;

import us.zoom.videomeetings.R;

public class PbxConversationMemberAdapter extends BaseRecyclerAdapter<PBXMessageContact> {
    public PbxConversationMemberAdapter(Context context, List<PBXMessageContact> list, OnItemClickListener listener) {
        super(context);
        setData(list);
        setOnRecyclerViewListener(listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (!(holder instanceof PbxConversationMemberAdapter.MemberViewHolder)) return;
        PbxConversationMemberAdapter.MemberViewHolder memberViewHolder = (PbxConversationMemberAdapter.MemberViewHolder) holder;
        // Uses the holder's current adapter position, not the position argument, for both the item
        // and the last-row test. With five items, only position 4 gets lastItem true.
        PBXMessageContact item = getItem(holder.getAdapterPosition());
        memberViewHolder.bind(item, holder.getAdapterPosition() == getItemCount() - 1);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.zm_pbx_sms_conversation_member_item, parent, false), mListener);
    }

    public static class MemberViewHolder extends BaseViewHolder {
        private AvatarView avatarView;
        private PresenceStateView presenceStateView;

        private TextView screenNameText;
        private TextView customMessageText;
        private View firstPlaceholder;
        private View bottomDivider;
        private View lastPlaceholder;

        public MemberViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            firstPlaceholder = itemView.findViewById(R.id.first_item_placeholder);
            avatarView = itemView.findViewById(R.id.avatarView);
            presenceStateView = itemView.findViewById(R.id.presenceStateView);
            screenNameText = itemView.findViewById(R.id.txtScreenName);
            customMessageText = itemView.findViewById(R.id.txtCustomMessage);
            bottomDivider = itemView.findViewById(R.id.bottom_divider);
            lastPlaceholder = itemView.findViewById(R.id.last_item_placeholder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null. The position is read when the click happens, so it
                    // reflects any moves made since the row was bound.
                    if (listener != null) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void bind(PBXMessageContact item, boolean lastItem) {
            Context context = itemView.getContext();
            // Returns before touching any view, so a null item leaves the row showing whatever it
            // was last bound to.
            if (context == null || item == null) {
                return;
            }
            // The top spacer shows only on the first row. Together with lastItem, a single-item
            // list shows both spacers and no divider.
            firstPlaceholder.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
            // Prefixes the number type when there is one: type Work and number 1001 give Work:
            // 1001, and an empty type gives just 1001.
            String number = TextUtils.isEmpty(item.getNumberType()) ? item.getDisplayPhoneNumber()
                    : item.getNumberType() + ": " + item.getDisplayPhoneNumber();
            ZmBuddyMetaInfo zmBuddyMetaInfo = item.getItem();
            String forwardName = item.getForwardName();
            // A forward name wins over buddy info: the row shows the group avatar and no presence,
            // and the second line shows the display number without the type prefix.
            if (!StringUtils.isEmptyOrNull(forwardName)) {
                avatarView.show(new AvatarView.ParamsBuilder().setResource(R.drawable.zm_ic_avatar_group, null));
                presenceStateView.setVisibility(View.GONE);
                screenNameText.setText(context.getString(R.string.zm_pbx_you_100064, forwardName));
                customMessageText.setVisibility(View.VISIBLE);
                customMessageText.setText(item.getDisplayPhoneNumber());
            } else {
                if (zmBuddyMetaInfo == null) {
                    avatarView.show(null);
                    presenceStateView.setVisibility(View.GONE);
                    // The check reads getDisplayName, but the text shown is getScreenName. With no
                    // display name, the number becomes the only line.
                    if (StringUtils.isEmptyOrNull(item.getDisplayName())) {
                        screenNameText.setText(number);
                        customMessageText.setVisibility(View.GONE);
                    } else {
                        screenNameText.setText(item.getScreenName());
                        customMessageText.setVisibility(View.VISIBLE);
                        customMessageText.setText(number);
                    }
                } else {
                    avatarView.show(AvatarInfoHelper.buildParams(zmBuddyMetaInfo));

                    // Presence is hidden for the self contact and for personal or shared-directory
                    // contacts. Otherwise the state is reset before setState, because holders are
                    // reused across rows.
                    if (item.isSelf() || zmBuddyMetaInfo.isPersonalContact() || zmBuddyMetaInfo.isSharedGlobalDirectory()) {
                        presenceStateView.setVisibility(View.GONE);
                    } else {
                        presenceStateView.setVisibility(View.VISIBLE);
                        presenceStateView.resetState();
                        presenceStateView.setState(zmBuddyMetaInfo);
                    }
                    screenNameText.setText(item.getScreenName());
                    customMessageText.setVisibility(View.VISIBLE);
                    customMessageText.setText(number);
                }
            }
            // Every branch above sets the visibility of each view it toggles, so a reused row
            // carries no state from an earlier item.
            bottomDivider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
            lastPlaceholder.setVisibility(lastItem ? View.VISIBLE : View.GONE);
        }
    }

}
