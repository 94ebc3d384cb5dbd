/*
 * Aggregate contract for a video player item. It gives display texts and images, and flags for
 * autoplay, fullscreen, live, seekable, error, ready and playing. Progress and tags are observed,
 * and a ContentTarget status and a VideoPlayerView.PlayerState are also given. The play, pause,
 * stop, fullscreen-toggle and click commands return nothing.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import app.math.LogAccumulators;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PlayerControlState {

    boolean isAutoPlay();

    boolean isFullscreen();

    @NotNull
    CharSequence getSummary();

    @NotNull
    String getOrigin();

    @NotNull
    String getTitleText();

    @NotNull
    LiveData<Boolean> getProgress();

    @NotNull
    CharSequence getTitle();

    boolean isLive();

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getStatus();

    boolean isSeekable();

    boolean isError();

    @NotNull
    LiveData<List<String>> getTags();

    boolean isReady();

    boolean isPlaying();

    void pause();

    void onClick();

    void stop();

    void toggleFullscreen();

    void play();

    @NotNull
    VideoPlayerView.PlayerState getPlayerState();

    /**
     * These four strings have no non-null marker, unlike the texts above, so any binding that
     * reads them must allow null.
     */
    String getHeadline();

    String getPrice();

    String getCoverImage();

    String getBadgeImage();

    boolean hasImage();

    boolean hasDate();

    boolean hasFooter();

    boolean isPlayerActive();
}
