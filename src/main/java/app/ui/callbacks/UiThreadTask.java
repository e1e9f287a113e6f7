/*
 * One Runnable for the small pieces of work that screens post to the UI thread: kind picks the
 * work, and target is what it acts on, cast to the class that kind expects. The list screens turn
 * their refresh spinner on before they ask for a page (9 bookmarks, 10 extra videos, 12 the notes
 * sheet). A SwipeRefreshHelper shows its list or its empty view (13). The video screen goes to the
 * play time of the note picked in the notes sheet (6). The meeting files list shows a toast (17).
 */
package app.ui.callbacks;

import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.bottomsheet.NotesBottomSheet;
import app.course.ui.BookmarkFragment;
import app.course.ui.MiscellaneousFragment;
import refresh.SwipeRefreshHelper;

public final class UiThreadTask implements Runnable {
    public final int kind;
    /**
     * Cast only when the work runs, so a kind built with the wrong target fails there with
     * ClassCastException.
     */
    public final Object target;

    public UiThreadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // DelayedActionTask stored the note's time in savedTime, as seconds or as
                // "m:ss" / "h:mm:ss"; the player jumps there and plays on.
                VideoDetail detail = (VideoDetail) this.target;
                SimpleExoPlayer player = detail.player;
                if (player != null) {
                    long seconds = 0;
                    for (String part : detail.savedTime.trim().split(":")) {
                        seconds = seconds * 60 + Long.parseLong(part.trim());
                    }
                    player.seekTo(seconds * 1000);
                    player.setPlayWhenReady(true);
                }
                return;
            }
            case 9: {
                // A bookmark page is on its way: taps on rows wait for it (ItemClickListener reads
                // isLoadingPage) and the spinner runs until c1 9 gets the reply.
                BookmarkFragment fragment = (BookmarkFragment) this.target;
                fragment.isLoadingPage = true;
                fragment.refreshHelper.setRefreshing(true);
                return;
            }
            case 10:
                // The spinner runs until c1 11 gets the page of videos.
                ((MiscellaneousFragment) this.target).refreshHelper.setRefreshing(true);
                return;
            case 12: {
                // The spinner runs until c1 16 gets the page of notes.
                NotesBottomSheet sheet = (NotesBottomSheet) this.target;
                sheet.isLoading = true;
                sheet.swipeHolder.setRefreshing(true);
                return;
            }
            case 13:
                // Posted by DelayedActionTask after the list's rows changed.
                ((SwipeRefreshHelper) this.target).update();
                return;
            case 17:
                // showToastOnAnyThread posts here from a thread without the main looper.
                MultipartFilesAdapter.postToast((String) this.target);
                return;
            default:
                return;
        }
    }
}
