/*
 * Reports whether the selector's current mapping has at least one renderer that has track groups
 * and whose renderer type is 1, 2 or 3. With no mapping yet, it returns false.
 */
package app.dialogs;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public abstract class TrackUtils {

    public static boolean hasSupportedTracks(DefaultTrackSelector trackSelector) {

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int rendererCount = mappedTrackInfo.getRendererCount();
            boolean hasSupportedTracks = false;

            // The loop stops at the first match. For example, take one renderer of type 2 with no
            // groups and another of type 1 with groups. The first is skipped because it is empty,
            // and the second makes the result true.
            for (int rendererIndex = 0; rendererIndex < rendererCount; ++rendererIndex) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                boolean hasTrackGroups = trackGroups.length != 0;
                boolean hasSupportedType = hasTrackGroups;
                if (hasTrackGroups) {
                    int rendererType = mappedTrackInfo.getRendererType(rendererIndex);
                    hasSupportedType = rendererType == 1 || rendererType == 2 || rendererType == 3;
                }

                if (hasSupportedType) {
                    hasSupportedTracks = true;
                    break;
                }
            }

            return hasSupportedTracks;
        } else {
            return false;
        }
    }
}
