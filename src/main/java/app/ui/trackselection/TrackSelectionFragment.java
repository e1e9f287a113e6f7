/*
 * A fragment that shows a track selection view, configured from public fields that its host
 * assigns before the view is created. onCreateView inflates the layout, wraps the root and the
 * view in a WrapperBinding, applies the two allow flags, and initialises the view with the
 * mapped track info, the renderer index, the disabled flag and the overrides. The fragment
 * registers itself as the view's listener, so every change the user makes is written back into
 * isDisabled and overrides. The host can then read those two fields once it is done.
 */
package app.ui.trackselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.alrevia.kipslms.R;

import java.util.List;

import app.layout.binding.WrapperBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public WrapperBinding binding;
    public boolean isDisabled;
    /**
     * Unboxed in onCreateView, so a null value there throws a NullPointerException.
     */
    public Integer rendererIndex;
    public List overrides;
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The root is inflated without a parent because onCreateView returns it and the fragment
        // system attaches it.
        View root = inflater.inflate(R.layout.fragment_track_selection_view, null, false);
        TrackSelectionView trackSelectionView = (TrackSelectionView) ViewBindings.findChildViewById(root, R.id.exo_track_selection_view);
        // A null lookup skips the binding and reaches the exception at the end, which names the
        // missing resource id.
        if (trackSelectionView != null) {
            this.binding = new WrapperBinding((ScrollView) root, trackSelectionView, 29);
            WrapperBinding apiCall = this.binding;
            if (apiCall != null) {
                ((TrackSelectionView) apiCall.content).setAllowMultipleOverrides(this.allowMultipleOverrides);
                WrapperBinding apiCall2 = this.binding;
                if (apiCall2 != null) {
                    ((TrackSelectionView) apiCall2.content).setAllowAdaptiveSelections(this.allowAdaptiveSelections);
                    WrapperBinding apiCall3 = this.binding;
                    if (apiCall3 != null) {
                        TrackSelectionView trackSelectionView2 = (TrackSelectionView) apiCall3.content;
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
                        Intrinsics.checkNotNull(mappedTrackInfo);
                        Integer num = this.rendererIndex;
                        Intrinsics.checkNotNull(num);
                        int intValue = num.intValue();
                        boolean z = this.isDisabled;
                        List list = this.overrides;
                        Intrinsics.checkNotNull(list);
                        // Passing this as the listener routes each later change to
                        // onTrackSelectionChanged.
                        trackSelectionView2.init(mappedTrackInfo, intValue, z, list, null, this);
                        WrapperBinding apiCall4 = this.binding;
                        if (apiCall4 != null) {
                            return (ScrollView) apiCall4.root;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.exo_track_selection_view)));
    }

    @Override // com.google.android.exoplayer2.ui.TrackSelectionView.TrackSelectionListener
    public final void onTrackSelectionChanged(boolean disabled, List overrides) {
        Intrinsics.checkNotNullParameter(overrides, "overrides");
        this.isDisabled = disabled;
        this.overrides = overrides;
    }
}
