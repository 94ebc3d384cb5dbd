package app.model4;

import androidx.lifecycle.LiveData;

import app.math.LogAccumulators;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Aggregate player screen state; the getters marked non-null must never return null, and the plain
 * string getters may. The click getters give the targets that the root, thumbnail, title,
 * duration and play-icon clicks are handed to (through ActionDispatcher), as is the player's
 * metadata (getOnMetadata).
 */
public interface PlayerScreenState {

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getState();

    boolean isOpen();

    @NotNull
    androidx.lifecycle.LiveData getCookie();

    /**
     * Nullable; callers must check before use.
     */
    String getAccessToken();

    boolean isReady();

    String getId();

    @NotNull
    String getName();

    /**
     * Observed, so changes to play-when-ready reach subscribers.
     */
    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    String getRegion();

    @NotNull
    androidx.lifecycle.LiveData getSession();

    @NotNull
    LiveData<List<String>> getTags();

    @NotNull
    androidx.lifecycle.LiveData getHistory();

    @NotNull
    VideoPlayerView.PlayerState getPlayerView();

    String getLocale();

    String getOrigin();

    String getTimeZone();

    @NotNull
    Object getOnRootClick();

    @NotNull
    Object getOnThumbnailClick();

    @NotNull
    Object getOnTitleClick();

    @NotNull
    Object getOnDurationClick();

    @NotNull
    Object getOnPlayIconClick();

    @NotNull
    Object getOnMetadata();
}
