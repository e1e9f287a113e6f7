/*
 * Stand-in of the meeting SDK's base RecyclerView view holder, for building and running without the
 * SDK.
 */
package us.zoom.proguard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
