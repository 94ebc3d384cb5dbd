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
    androidx.lifecycle.MediatorLiveData getImageUrl();

    /**
     * Playback lifecycle goes through onPlay, onPause and onStop.
     */
    void onPlay();

    @NotNull
    androidx.lifecycle.MediatorLiveData getChannelName();

    @NotNull
    androidx.lifecycle.MediatorLiveData getViewerCount();

    /**
     * Receives media3 Metadata from the playing stream.
     */
    void onMetadata(@NotNull Metadata metadata);

    @NotNull
    androidx.lifecycle.MediatorLiveData getPlayUrls();

    @NotNull
    androidx.lifecycle.MediatorLiveData getLogTarget();

    @NotNull
    androidx.lifecycle.LiveData getPlayWhenReady();

    @NotNull
    androidx.lifecycle.MediatorLiveData getTitle();

    void onPause();

    /**
     * Mute, error and player events are separate streams from the value holders.
     */
    @NotNull
    androidx.lifecycle.j_2 getMuteEvents();

    void onStop();

    @NotNull
    androidx.lifecycle.MediatorLiveData getStatus();

    @NotNull
    androidx.lifecycle.MediatorLiveData getStartTime();

    @NotNull
    androidx.lifecycle.MediatorLiveData getThumbnailUrl();

    @NotNull
    androidx.lifecycle.MediatorLiveData getDuration();

    @NotNull
    androidx.lifecycle.MediatorLiveData getDescription();

    @NotNull
    androidx.lifecycle.MediatorLiveData getBadge();

    @NotNull
    androidx.lifecycle.j_2 getErrorEvents();
}
