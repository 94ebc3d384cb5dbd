package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.math.LogAccumulators;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

/**
 * Binding contract for a video cell: header text, image and target, title, subtitle and their text
 * sizes, author, label, number, count and duration texts, cover, thumbnail, overlay and image
 * urls, a badge resource, visibility and enabled flags, the player state, tags and
 * play-when-ready flag, and the log target; the header, play and content targets are handed to
 * ActionDispatcher.
 */
public interface VideoPlayerModel {
    String getHeaderText();

    String getHeaderUrl();

    String getTitle();

    Integer getTitleTextSize();

    String getSubtitle();

    Integer getSubtitleTextSize();

    String getAuthor();

    String getLabel();

    String getNumber();

    String getCount();

    String getDuration();

    String getCoverUrl();

    String getThumbnailUrl();

    String getOverlayUrl();

    String getImageUrl();

    int getBadgeResId();

    boolean isRootVisible();

    boolean isAuthorVisible();

    boolean isDurationVisible();

    boolean isVideoVisible();

    boolean isThumbnailVisible();

    boolean isIconEnabled();

    boolean isBadgeEnabled();

    @NotNull
    VideoPlayerView.PlayerState getPlayerState();

    @NotNull
    LiveData<List<String>> getTagsLiveData();

    @NotNull
    LiveData<Boolean> getPlayWhenReady();

    @NotNull
    LogAccumulators.LogTarget.ContentTarget getActionTarget();

    @NotNull
    Object getHeaderTarget();

    @NotNull
    Object getPlayTarget();

    @NotNull
    Object getContentTarget();
}
