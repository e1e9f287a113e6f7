/*
 * Holds one final VideoDetail reference and adds no behaviour of its own.
 */
package app.assignment;

import com.alrevia.kipslms.activities.sosDetail.VideoDetail;

public final class VideoDetailHolder {
    public final VideoDetail detail;

    public VideoDetailHolder(VideoDetail detail) {
        this.detail = detail;
    }
}
