/*
 * Stand-in of the meeting SDK's base list adapter, for building and running without the SDK: holds
 * the rows' data and the row click listener that subclasses pass to their view holders.
 */
package us.zoom.proguard;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();
    protected OnItemClickListener mListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** Null for a position outside the data, such as NO_POSITION. */
    public T getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
