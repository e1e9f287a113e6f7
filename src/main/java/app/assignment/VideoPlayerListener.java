/*
 * Listens to an ExoPlayer Player on behalf of one VideoDetail screen. Nearly every callback hands
 * this listener and its arguments, unchanged, to a static helper in the ExoPlayer package and adds
 * nothing of its own, and which helper class receives each call is fixed per method. The one
 * exception is onPlayerError, which first restarts playback on the screen's player and then
 * reports the error. Several callbacks come in overloaded pairs that are forwarded separately, and
 * the only screen state read is videoDetail.player.
 */
package app.assignment;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.alrevia.kipslms.activities.sosDetail.VideoDetail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.stats.AnalyticsHolder;

public final class VideoPlayerListener implements Player.Listener {
    /**
     * Read only in onPlayerError, to reach the screen's player.
     */
    public final VideoDetail videoDetail;

    public VideoPlayerListener(VideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Like the other forwarded callbacks, this passes itself and the argument unchanged to a
     * helper in t_2 and does nothing else, so any behaviour added here must go before or after
     * that call.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        com.google.android.exoplayer2.t_2.a(this, attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        com.google.android.exoplayer2.t_2.b(this, audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        com.google.android.exoplayer2.t_2.c(this, commands);
    }

    /**
     * cues arrives as a raw List and is passed on without being read.
     */
    @Override
    public final void onCues(List cues) {
        com.google.android.exoplayer2.t_2.d(this, cues);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
        com.google.android.exoplayer2.t_2.e(this, info);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        com.google.android.exoplayer2.t_2.f(this, volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        com.google.android.exoplayer2.t_2.g(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        com.google.android.exoplayer2.t_2.h(this, isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        com.google.android.exoplayer2.t_2.i(this, isPlaying);
    }

    /**
     * Forwarded to s_2 rather than t_2; the same split applies to onPlayerStateChanged, the
     * int-only onPositionDiscontinuity, onSeekProcessed and the three-argument onTimelineChanged.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        com.google.android.exoplayer2.s_2.e(this, isLoading);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        com.google.android.exoplayer2.t_2.j(this, item, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        com.google.android.exoplayer2.t_2.k(this, metadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        com.google.android.exoplayer2.t_2.l(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        com.google.android.exoplayer2.t_2.m(this, playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        com.google.android.exoplayer2.t_2.n(this, parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        com.google.android.exoplayer2.t_2.o(this, state);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        com.google.android.exoplayer2.t_2.p(this, reason);
    }

    /**
     * The only callback with its own logic. It requires a non-null error, restarts playback if the
     * screen has a player, then forwards the error and calls AnalyticsHolder.Companion.D().
     */
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BasePlayer player = videoDetail.player;
        // A null player skips only play(); the forwarding and analytics calls still run.
        if (player != null) {
            player.play();
        }
        // Forwarding happens after play(), so the helper sees the error once playback has already
        // been asked to resume.
        com.google.android.exoplayer2.t_2.q(this, error);
        AnalyticsHolder.Companion.D();
        error.getMessage();
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        com.google.android.exoplayer2.s_2.m(this, playWhenReady, state);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        com.google.android.exoplayer2.s_2.n(this, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        com.google.android.exoplayer2.t_2.s(this);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        com.google.android.exoplayer2.t_2.t(this, repeatMode);
    }

    @Override
    public final void onSeekProcessed() {
        com.google.android.exoplayer2.s_2.q(this);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        com.google.android.exoplayer2.t_2.u(this, enabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        com.google.android.exoplayer2.t_2.v(this, enabled);
    }

    @Override
    public final void onStaticMetadataChanged(List metadataList) {
        com.google.android.exoplayer2.t_2.w(this, metadataList);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        com.google.android.exoplayer2.t_2.x(this, width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        com.google.android.exoplayer2.t_2.y(this, timeline, reason);
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        com.google.android.exoplayer2.t_2.z(this, trackGroups, trackSelections);
    }

    /**
     * This four-argument form goes to video.a_2, the only callback routed to that helper class;
     * the VideoSize overload below is forwarded to t_2 separately.
     */
    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        com.google.android.exoplayer2.video.a_2.c(this, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        com.google.android.exoplayer2.t_2.B(this, volume);
    }

    /**
     * Both onPositionDiscontinuity overloads are overridden and forwarded independently, so
     * whichever one the player calls reaches a helper.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        com.google.android.exoplayer2.t_2.r(this, oldPosition, newPosition, reason);
    }

    /**
     * The manifest-carrying overload of onTimelineChanged goes to s_2, while the two-argument one
     * above goes to t_2.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        com.google.android.exoplayer2.s_2.u(this, timeline, manifest, reason);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        com.google.android.exoplayer2.t_2.A(this, size);
    }
}
