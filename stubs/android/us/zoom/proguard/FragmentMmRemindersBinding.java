/*
 * Stand-in of the meeting SDK's view binding of the reminders screen (layout
 * zm_fragment_mm_reminders), for building and running without the SDK: holds the title bar, its
 * buttons, the tabs, the list, the empty text and the progress bar, and names the first missing
 * view when the layout lacks one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

public final class FragmentMmRemindersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final View panelTitleBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView remindersRecyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView txtEmptyView;

    private FragmentMmRemindersBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageButton btnClose,
                                       @NonNull View panelTitleBar, @NonNull ProgressBar progressBar,
                                       @NonNull RecyclerView remindersRecyclerView, @NonNull TabLayout tabLayout,
                                       @NonNull TextView txtEmptyView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.panelTitleBar = panelTitleBar;
        this.progressBar = progressBar;
        this.remindersRecyclerView = remindersRecyclerView;
        this.tabLayout = tabLayout;
        this.txtEmptyView = txtEmptyView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMmRemindersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_mm_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMmRemindersBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.btnBack, R.id.btnClose, R.id.panelTitleBar, R.id.progressBar, R.id.remindersRecyclerView,
                R.id.tabLayout, R.id.txtEmptyView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentMmRemindersBinding((LinearLayout) rootView, (ImageButton) views[0], (ImageButton) views[1], views[2],
                (ProgressBar) views[3], (RecyclerView) views[4], (TabLayout) views[5], (TextView) views[6]);
    }
}
