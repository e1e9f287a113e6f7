/*
 * Stand-in of the meeting SDK's reminders list adapter, for building and running without the SDK:
 * one text row per reminder with its message text (or the "no longer available" text). A tap
 * goes to the message listener, a long press opens the row's menu, and binding a highlighted row
 * asks the screen to scroll to it.
 */
package us.zoom.proguard;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMThreadsRecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class RemindersAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final OnReminderActionListener listener;
    private final MMThreadsRecyclerView.OnMessageActionListener messageActionListener;
    private final List<ReminderMessageItem> items = new ArrayList<>();

    public RemindersAdapter(OnReminderActionListener listener, MMThreadsRecyclerView.OnMessageActionListener messageActionListener) {
        this.listener = listener;
        this.messageActionListener = messageActionListener;
    }

    public void setData(List<ReminderMessageItem> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final ReminderMessageItem item = items.get(position);
        final MMMessageItem message = item.getMessageItem();
        TextView view = (TextView) holder.itemView;
        if (message == null) {
            view.setText(view.getResources().getQuantityString(R.plurals.zm_mm_reminders_messages_no_longer_available_285622, 1, 1));
        } else {
            view.setText(message.messageText);
        }
        view.setSelected(item.isHighlighted());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageActionListener.onClickMessage(message);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onShowContextMenu(message);
                return true;
            }
        });
        if (item.isHighlighted()) {
            listener.onScrollToPosition(position);
        }
    }

    public interface OnReminderActionListener {
        void onScrollToPosition(int index);

        void onEditReminder(IMProtos.ReminderInfo reminder);

        void onShowContextMenu(MMMessageItem item);

        void onRemoveReminder(IMProtos.ReminderInfo reminder);
    }
}
