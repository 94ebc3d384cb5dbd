package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;

/**
 * Binding contract for a media cell with live play URLs.
 */
public interface ContentPlayerModel {
    @NotNull
    String getId();

    void onClick();

    @NotNull
    String getChannelName();

    void onChannelClick();

    @NotNull
    String getImageUrl();

    @NotNull
    LiveData<List<String>> getPlayUrls();

    @NotNull
    LogAccumulators.LogTarget.MediaTarget getLogTarget();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    @NotNull
    String getTitle();

    @NotNull
    String getThumbnailUrl();

    @NotNull
    String getViewCount();

    boolean isMuted();
}
