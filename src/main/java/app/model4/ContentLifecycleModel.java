package app.model4;

import androidx.media3.common.Metadata;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a live player whose values come as lifecycle holders.
 */
public interface ContentLifecycleModel {
    @NotNull
    androidx.lifecycle.j_2 getPlayerEvents();

    @NotNull
    androidx.lifecycle.N_2 getImageUrl();

    /**
     * Playback lifecycle goes through onPlay, onPause and onStop.
     */
    void onPlay();

    @NotNull
    androidx.lifecycle.N_2 getChannelName();

    @NotNull
    androidx.lifecycle.N_2 getViewerCount();

    /**
     * Receives media3 Metadata from the playing stream.
     */
    void onMetadata(@NotNull Metadata metadata);

    @NotNull
    androidx.lifecycle.N_2 getPlayUrls();

    @NotNull
    androidx.lifecycle.N_2 getLogTarget();

    @NotNull
    androidx.lifecycle.U_2 getPlayWhenReady();

    @NotNull
    androidx.lifecycle.N_2 getTitle();

    void onPause();

    /**
     * Mute, error and player events are separate streams from the value holders.
     */
    @NotNull
    androidx.lifecycle.j_2 getMuteEvents();

    void onStop();

    @NotNull
    androidx.lifecycle.N_2 getStatus();

    @NotNull
    androidx.lifecycle.N_2 getStartTime();

    @NotNull
    androidx.lifecycle.N_2 getThumbnailUrl();

    @NotNull
    androidx.lifecycle.N_2 getDuration();

    @NotNull
    androidx.lifecycle.N_2 getDescription();

    @NotNull
    androidx.lifecycle.N_2 getBadge();

    @NotNull
    androidx.lifecycle.j_2 getErrorEvents();
}
