/*
 * Declares a player's state: boolean flags, text fields, and LiveData for the playlist and
 * play-when-ready, plus commands to start, pause and reset playback.
 */
package player;

import androidx.lifecycle.LiveData;

import app.math.LogAccumulators;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PlayerControls {
    boolean isFullscreen();
    boolean isPlaying();
    boolean isReady();
    boolean isMuted();
    boolean isBuffering();
    @NotNull LiveData<List<String>> getPlaylist();
    @NotNull String getDuration();
    @NotNull String getThumbnailUrl();
    @NotNull String getSubtitle();

    /**
     * Exposed as LiveData, unlike the plain boolean getters, so callers can observe changes.
     */
    @NotNull LiveData<Boolean> getPlayWhenReady();
    String getTitle();
    @NotNull LogAccumulators.LogTarget getPlaybackState();
    String getQuality();

    String getVideoUrl();
    String getCaption();
    @NotNull String getStatusText();
    String getErrorMessage();

    void startPlayback();
    void pausePlayback();
    void resetState();
}
