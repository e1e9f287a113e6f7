/*
 * Tests for the video screen. open() signs in once through Courses.home(), keeps that home screen,
 * and starts VideoDetail through NavigationHelper with week 1 and the content described as JSON.
 * It then waits until the screen holds its videoResponse. One test taps bookmark and complete,
 * then opens the video again so the answers come from the server's fresh response. The other feeds
 * the player a media item that fails to load and checks that the screen starts playback again.
 */
package com.alrevia.kipslms;

import com.alrevia.kipslms.activities.sosDetail.VideoDetail;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.alrevia.kipslms.bottomBar.MainClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lifecycle.NavigationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Null until the first open(); later calls in the same test reuse it rather than signing in
     * again.
     */
    private MainClass home;

    /** Opens the video from the course home (signing in first), as the study plan does. */
    VideoDetail open() {
        if (home == null) {
            home = Courses.home();
        }
        NavigationHelper.startVideoDetail(home, "101", ReadingTest.week(1),
                "{\"ActivityType\":1,\"CandidateSOSId\":101,\"ContentId\":301,\"SOSDetailContentId\":11012,\"Title\":\"Inside a Cell: A Guided Tour\"}",
                "BIOLOGY", "", "", "", "");
        VideoDetail detail = (VideoDetail) AppRunner.next(home, 3000);
        // The screen starts before its response arrives, so callers can read videoResponse only
        // after this wait.
        assertTrue(AppRunner.await(() -> detail.videoResponse != null, 10000));
        return detail;
    }

    @Test
    public void theVideoPlaysAndIsBookmarkedAndMarkedComplete() {
        VideoDetail detail = open();
        assertTrue(AppRunner.await(() -> detail.player != null, 10000));
        assertNotNull(detail.findViewById(R.id.video_tick_iv));
        detail.findViewById(R.id.reading_bookmark_iv).performClick();
        // The condition is never true, so this call only lets 1500 pass for the bookmark request
        // to finish. Its result is ignored on purpose.
        AppRunner.await(() -> false, 1500);
        detail.findViewById(R.id.video_tick_iv).performClick();
        AppRunner.await(() -> false, 1500);
        // A new screen fetches a new response, so the checks below read what the server stored
        // rather than the first screen's local state.
        VideoDetail again = open();
        assertTrue(again.videoResponse.getBookMark().isBookMarked());
        assertEquals(Boolean.TRUE, again.videoResponse.getMarkAsCompleted());
    }

    @Test
    public void aPlayerErrorRestartsThePlayer() {
        VideoDetail detail = open();
        assertTrue(AppRunner.await(() -> detail.player != null, 10000));
        // A one-element array lets the anonymous listener count errors; a captured local variable
        // cannot be assigned from inside it.
        int[] errors = {0};
        detail.player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                errors[0]++;
            }
        });
        detail.player.pause();
        // The video's address stops answering: the next load fails.
        detail.player.setMediaItem(MediaItem.fromUri(System.getProperty("lms.server") + "/media/missing.mp4"));
        detail.player.prepare();
        // The player retries a failed load after a delay, on the clock that the test moves on.
        assertTrue(AppRunner.await(() -> {
            // Each check moves the main looper's clock on by 200 ms, so the 15000 limit leaves
            // room for the player's retry delay.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return errors[0] > 0;
        }, 15000));
        // The screen prepares the player again, so it leaves the idle state that an error leaves.
        assertNotEquals(Player.STATE_IDLE, detail.player.getPlaybackState());
        // The test paused the player before the failing load, so playWhenReady being true again
        // shows the screen restarted playback itself.
        assertTrue(detail.player.getPlayWhenReady());
    }
}
