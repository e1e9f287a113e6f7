/*
 * Caches the video-count label and the thumbnail image of one row, each found by id once when the
 * holder is built.
 */
package app.lms.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevia.kipslms.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCountViewHolder extends RecyclerView.ViewHolder {
    public final TextView videoCountView;
    public final ImageView thumbnailView;

    public VideoCountViewHolder(View view) {
        super(view);

        // A missing id throws at construction, and a view of the wrong type throws
        // ClassCastException at its cast.
        View videoCount = view.findViewById(R.id.tv_video_count);
        Intrinsics.checkNotNullExpressionValue(videoCount, "itemView.findViewById(R.id.tv_video_count)");
        this.videoCountView = (TextView) videoCount;

        View thumbnail = view.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnail, "itemView.findViewById(R.id.iv_thumbnail)");
        this.thumbnailView = (ImageView) thumbnail;
    }
}
