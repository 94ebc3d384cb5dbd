package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;

/**
 * Binding contract for a media detail cell with live play URLs and a log target.
 */
public interface ContentDetailModel {
    String getBadge();

    @NotNull
    String getId();

    boolean isLive();

    String getStartTime();

    @NotNull
    String getImageUrl();

    @NotNull
    LiveData<List<String>> getPlayUrls();

    @NotNull
    LogAccumulators.LogTarget getLogTarget();

    /**
     * Playback start follows this live value.
     */
    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    String getChannelName();

    boolean isMuted();

    boolean isSelected();

    void onClick();

    @NotNull
    String getTitle();

    String getViewCount();

    @NotNull
    String getChannelImageUrl();

    boolean isReplay();

    @NotNull
    String getThumbnailUrl();

    boolean isReserved();

    /**
     * Channel clicks go to onChannelClick, separate from onClick.
     */
    void onChannelClick();

    boolean isSoldOut();

    boolean isAdult();

    String getDuration();
}
