/*
 * A read-only view of one player's state: text and URL fields, content config, player view state,
 * auto-play, live, muted and playing flags, and position. It also exposes LiveData for owner and
 * tags, plus a release hook.
 */
package app.player;

import androidx.lifecycle.LiveData;

import app.math.LogAccumulators;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface VideoPlayerState {
    void release();

    @NotNull
    String getCaption();

    @NotNull
    String getSubtitle();

    @NotNull
    String getThumbnailUrl();

    @NotNull
    String getTitle();

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getPlayerConfig();

    @NotNull
    VideoPlayerView.PlayerState getPlayerView();

    @NotNull
    LiveData getOwner();

    @NotNull
    LiveData<List<String>> getTags();

    @NotNull
    String getUrl();

    boolean isAutoPlay();

    boolean isLive();

    boolean isMuted();

    boolean isPlaying();

    int getPosition();
}
