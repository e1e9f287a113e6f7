/*
 * Keeps select_tracks_button in step with the player's control bar. Whenever the
 * StyledPlayerControlView shows or hides its controls, the same visibility value is applied to
 * that button, which is looked up on the VideoDetail screen at each change.
 */
package app.assignment;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.alrevia.kipslms.R;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;

import kotlin.jvm.internal.Intrinsics;

public final class VideoVisibilityListener implements StyledPlayerControlView.VisibilityListener {
    public final VideoDetail videoDetail;

    public VideoVisibilityListener(VideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        androidx.appcompat.app.AppCompatActivity activity = this.videoDetail;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.findViewById(R.id.select_tracks_button).setVisibility(visibility);
    }
}
