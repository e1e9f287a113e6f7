/*
 * Stand-in of the meeting SDK's list row holder, for building and running without the SDK: a
 * RecyclerView.ViewHolder that finds and fills the row's views by id, in chains.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShareViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ShareViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ShareViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ShareViewHolder setGone(int viewId, boolean gone) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public ShareViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }
}
