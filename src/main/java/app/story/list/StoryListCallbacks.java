/*
 * Callback contract for a story list screen. It covers list-wide events (load, refresh, empty
 * state, retry), text changes, link and tag clicks, and events for single items.
 */
package app.story.list;

import android.graphics.Bitmap;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.story.domain.StoryDomain;

public interface StoryListCallbacks {
    void onDescriptionChanged(@NotNull String str);

    void onEmptyState();

    void onErrorMessage(@NotNull String str);

    /**
     * onImageLoaded and onThumbnailLoaded share one signature, so an implementation can tell the
     * two bitmap kinds apart only by which method is called.
     */
    void onImageLoaded(@NotNull StoryDomain storyDomain, int index, @NotNull Bitmap bitmap);

    /**
     * Item events pair the StoryDomain with an int position. onItemTagged adds an action string,
     * and onItemSelectionChanged adds a flag and a selected count.
     */
    void onItemDeleted(@NotNull StoryDomain item, int position);

    void onItemLiked(@NotNull StoryDomain item, int position);

    void onItemOpened(@NotNull StoryDomain item, int position);

    void onItemProgress(@NotNull StoryDomain item, int position, int level);

    void onItemRemoved(@NotNull StoryDomain item, int position);

    void onItemSelectionChanged(boolean param, int selectedCount, @NotNull StoryDomain item, int position);

    void onItemShared(@NotNull StoryDomain item, int position);

    void onItemTagged(@NotNull String action, @NotNull StoryDomain item, int position);

    void onItemsLoaded(int count, @NotNull List<String> imageUrls);

    void onLoadFinished();

    void onNameChanged(@NotNull String str);

    void onRefreshStarted();

    void onRetry();

    void onStatusUpdated(int status, @NotNull String message, @NotNull String details);

    void onTagClicked(@NotNull String str);

    void onThumbnailLoaded(@NotNull StoryDomain storyDomain, int index, @NotNull Bitmap bitmap);

    void onUrlClicked(@NotNull String str);
}
