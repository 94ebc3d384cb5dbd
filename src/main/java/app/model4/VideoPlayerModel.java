package app.model4;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.player.VideoPlayerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;

import kotlin.Unit;

/**
 * Binding contract for a video cell; nullable getters may return null when the value is absent.
 */
public interface VideoPlayerModel {
    String getStreamUrl();

    String getThumbnailUrl();

    String getChannelName();

    String getChannelImageUrl();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getChannelClickConsumer();

    String getDescription();

    String getBadge();

    boolean isLive();

    String getStartTime();

    /**
     * Play URLs are live data, so the player must observe them rather than read once.
     */
    @NotNull
    LiveData<List<String>> getPlayUrls();

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getLogTarget();

    /**
     * Playback start follows this live value, not isSelected.
     */
    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    boolean isMuted();

    boolean isSelected();

    @NotNull
    VideoPlayerView.PlayerState getPlayerState();

    String getViewCount();

    @NotNull
    String getTitle();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getClickConsumer();

    String getDuration();

    @NotNull
    String getId();

    boolean isReplay();

    String getPrice();

    String getProductName();

    @NotNull
    io.reactivex.rxjava3.functions.Consumer<Unit> getProductClickConsumer();

    boolean isReserved();

    /**
     * Discount rate and progress are boxed, so null means no value, unlike the int fields
     * elsewhere.
     */
    Integer getDiscountRate();

    boolean isSoldOut();

    boolean isAdult();

    int getPosition();

    Integer getProgress();
}
