/*
 * Stand-in of the meeting SDK's menu list adapter, for building and running without the SDK: one
 * text row per menu item, in the item's colour when it has one.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ZMMenuAdapter<T extends ZMMenuAdapter.MenuItem> extends BaseAdapter {

    private final Context mContext;
    private final boolean mShowSelected;
    private final List<T> mItems = new ArrayList<>();

    public ZMMenuAdapter(Context context, boolean showSelected) {
        mContext = context;
        mShowSelected = showSelected;
    }

    public void addAll(Collection<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /** Null for a position outside the menu. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        T item = mItems.get(position);
        view.setText(item.getLabel());
        if (item.getTextColor() != 0) {
            view.setTextColor(item.getTextColor());
        }
        return view;
    }

    /** An entry of a menu: its label and, when not 0, its text colour. */
    public interface MenuItem {
        String getLabel();

        int getTextColor();
    }
}
