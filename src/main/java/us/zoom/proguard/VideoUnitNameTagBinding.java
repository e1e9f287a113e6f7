/*
 * Gives typed access to the zm_layout_video_unit_name_tag layout: an indicator view and three
 * ZMCommonTextView fields under a ConstraintLayout root. The inflate overloads build the layout
 * and hand its root to bind. bind checks four IDs in order and only then builds the instance, or
 * throws NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class VideoUnitNameTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View indicator;
    @NonNull
    public final ZMCommonTextView jobTitleText;
    @NonNull
    public final ZMCommonTextView nameText;
    @NonNull
    public final ZMCommonTextView pronounsText;

    private VideoUnitNameTagBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator,
                                    @NonNull ZMCommonTextView jobTitleText, @NonNull ZMCommonTextView nameText,
                                    @NonNull ZMCommonTextView pronounsText) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.jobTitleText = jobTitleText;
        this.nameText = nameText;
        this.pronounsText = pronounsText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoUnitNameTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUnitNameTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false so bind receives the tag's own root, not parent; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_layout_video_unit_name_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUnitNameTagBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.indicator;
        // Kept as a plain View, so any view class is accepted under R.id.indicator and no cast can
        // fail at this step.
        View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            // The IDs txtJobTitle, txtName and txtPronouns fill jobTitleText, nameText and
            // pronounsText, in that order.
            id = R.id.txtJobTitle;
            ZMCommonTextView jobTitleText =
                    (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (jobTitleText != null) {
                id = R.id.txtName;
                ZMCommonTextView nameText =
                        (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = R.id.txtPronouns;
                    ZMCommonTextView pronounsText =
                            (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (pronounsText != null) {

                        // The root is cast to ConstraintLayout, so the layout's root must be that
                        // class or a subclass.
                        return new VideoUnitNameTagBinding((ConstraintLayout) rootView,
                                indicator,
                                jobTitleText,
                                nameText,
                                pronounsText);
                    }
                }
            }
        }
        // id still holds the failed lookup: if txtName were missing, indicator and txtJobTitle
        // would pass and the message would end in :id/txtName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
