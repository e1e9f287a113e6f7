/*
 * Listens to an ExoPlayer Player on behalf of one VideoDetail screen. Nearly every callback hands
 * its arguments, unchanged, to the listener interface's own default method and adds nothing of its
 * own. The one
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
     * Like the other forwarded callbacks, this passes the argument unchanged to the interface's
     * default method and does nothing else, so any behaviour added here must go before or after
     * that call.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes attributes) {
        Player.Listener.super.onAudioAttributesChanged(attributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * cues arrives as a raw List and is passed on without being read.
     */
    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo info) {
        Player.Listener.super.onDeviceInfoChanged(info);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * The default comes from Player.EventListener; the same applies to onPlayerStateChanged, the
     * int-only onPositionDiscontinuity, onSeekProcessed and the three-argument onTimelineChanged.
     */
    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        Player.Listener.super.onMediaItemTransition(item, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    /**
     * The only callback with its own logic. It requires a non-null error, restarts playback if the
     * screen has a player, then forwards the error and calls AnalyticsHolder.getInstance().
     */
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BasePlayer player = videoDetail.player;
        // A null player skips only prepare() and play(); the forwarding and analytics calls still run.
        if (player != null) {
            player.prepare();
            player.play();
        }
        // Forwarding happens after play(), so the default sees the error once playback has already
        // been asked to resume.
        Player.Listener.super.onPlayerError(error);
        AnalyticsHolder.getInstance();
        error.getMessage();
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekProcessed() {
        Player.Listener.super.onSeekProcessed();
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(enabled);
    }

    @Override
    public final void onStaticMetadataChanged(List metadataList) {
        Player.Listener.super.onStaticMetadataChanged(metadataList);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.Listener.super.onTracksChanged(trackGroups, trackSelections);
    }

    /**
     * This four-argument form goes to VideoListener's default, the only callback routed there;
     * the VideoSize overload below is forwarded separately.
     */
    @Override
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Player.Listener.super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * Both onPositionDiscontinuity overloads are overridden and forwarded independently, so
     * whichever one the player calls reaches a default.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    /**
     * The manifest-carrying overload of onTimelineChanged goes to Player.EventListener's default,
     * while the two-argument one above goes to Player.Listener's.
     */
    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        Player.Listener.super.onVideoSizeChanged(size);
    }
}
