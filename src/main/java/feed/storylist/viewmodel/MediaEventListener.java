/*
 * Callbacks a story list reports to. Most carry the affected StoryEntryDomain with its position,
 * some add progress, a flag or a bitmap, and a few take only text or nothing. The interface keeps
 * no state and fixes no call order.
 */
package feed.storylist.viewmodel;

import android.graphics.Bitmap;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.domain.entry.StoryEntryDomain;

public interface MediaEventListener {

    void onDismiss();

    void onItemProgressChanged(@NotNull StoryEntryDomain conversation, int position,
                               int progress);

    void onItemLiked(@NotNull StoryEntryDomain conversation, int position);

    /**
     * Parameter order differs from onItemProgressChanged: the flag and position come before the
     * entry.
     */
    void onItemsToggled(boolean next, int position, @NotNull StoryEntryDomain conversation,
                        int progress);

    void onItemDownloaded(@NotNull StoryEntryDomain conversation, int position);

    void onItemRemoved(@NotNull StoryEntryDomain conversation, int position);

    void onItemThumbnailLoaded(@NotNull StoryEntryDomain conversation, int position,
                               @NotNull Bitmap bitmap);

    void onItemPreviewLoaded(@NotNull StoryEntryDomain conversation, int position,
                             @NotNull Bitmap bitmap);

    void onTextClicked(@NotNull String string);

    void onItemNamed(@NotNull String convoName,
                     @NotNull StoryEntryDomain conversation, int positionOrId);

    void onItemSelected(@NotNull StoryEntryDomain conversation, int position);

    void onShareTextRequested(@NotNull String star);

    /**
     * The data is a raw List, so implementations must cast its elements themselves.
     */
    void onItemsUpdated(int position, @NotNull List data);

    void onFieldChanged(int positionOrId, @NotNull String targetCategory,
                        @NotNull String convoId);

    void onTagClicked(@NotNull String targetTag);

    void onRefresh();
}
