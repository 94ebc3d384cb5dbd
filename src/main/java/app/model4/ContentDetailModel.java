package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;

/**
 * Binding contract for a media card: cover, thumbnail and avatar images, title, subtitle, name,
 * date, duration and a second title/subtitle pair, visibility flags, the media urls and
 * play-when-ready flag of its player and the log target; the root and card clicks go back to the
 * model.
 */
public interface ContentDetailModel {
    String getTitle();

    String getSubtitle();

    String getSecondaryTitle();

    String getSecondarySubtitle();

    String getName();

    String getDate();

    String getDuration();

    String getCoverUrl();

    String getThumbnailUrl();

    String getAvatarUrl();

    boolean isRootVisible();

    boolean isTitleVisible();

    boolean isSubtitleVisible();

    boolean isNameVisible();

    boolean isFirstImageVisible();

    boolean isSecondImageVisible();

    boolean isPlayerEnabled();

    @NotNull
    LiveData<List<String>> getMediaUrls();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    @NotNull
    LogAccumulators.LogTarget getLogTarget();

    void onRootClicked();

    void onCardClicked();
}
