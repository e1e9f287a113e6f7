/*
 * Applies a TrackSelectionDialog's choices to a DefaultTrackSelector. It starts from the
 * parameters captured at construction and walks every renderer in mappedTrackInfo. For each one it
 * clears old overrides, sets the disabled flag from that renderer's tab fragment, and adds an
 * override from the fragment's list when the list is not empty. All changes reach the selector
 * together in one setParameters call.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.util.SparseArray;

import app.ui.trackselection.TrackSelectionFragment;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackOverrideListener implements DialogInterface.OnClickListener {

    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialog trackSelectionDialog;
    public final DefaultTrackSelector trackSelector;

    public TrackOverrideListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog trackSelectionDialog, DefaultTrackSelector trackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.trackSelectionDialog = trackSelectionDialog;
        this.trackSelector = trackSelector;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // The builder starts from the captured parameters, not the selector's current ones.
        // Anything changed on the selector after construction is replaced when these are applied.
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        int rendererCount = mappedTrackInfo.getRendererCount();

        // With zero renderers the loop is skipped, and an unmodified copy of the parameters is
        // still applied.
        if (rendererCount > 0) {
            int rendererIndex = 0;
            while (true) {
                List overrideList;

                // Overrides are cleared first, so a renderer whose fragment has an empty list ends
                // with no override instead of keeping an earlier one.
                builder = builder.clearSelectionOverrides(rendererIndex);
                SparseArray sparseArray = trackSelectionDialog.tabFragments;
                Objects.requireNonNull(sparseArray);
                // A renderer with no fragment counts as enabled. For example, with three renderers
                // and fragments only at 0 and 2, renderer 1 is enabled and gets no override.
                builder.setRendererDisabled(rendererIndex, sparseArray.get(rendererIndex) != null && ((TrackSelectionFragment) sparseArray.get(rendererIndex)).isDisabled);
                if (sparseArray.get(rendererIndex) != null) {
                    overrideList = ((TrackSelectionFragment) sparseArray.get(rendererIndex)).overrides;
                } else {
                    overrideList = Collections.emptyList();
                }
                Objects.requireNonNull(overrideList);
                if (!overrideList.isEmpty()) {
                    builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), (DefaultTrackSelector.SelectionOverride) overrideList.get(0));
                }

                // This check plus the increment walks indices 0 to rendererCount - 1, like a for
                // loop.
                if (rendererIndex + 1 >= rendererCount) {
                    break;
                }
                rendererIndex++;
            }
        }

        trackSelector.setParameters(builder);
    }
}
