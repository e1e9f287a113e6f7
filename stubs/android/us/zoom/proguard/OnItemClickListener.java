/*
 * Stand-in of the meeting SDK's list row click listener, for building and running without the SDK.
 */
package us.zoom.proguard;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
