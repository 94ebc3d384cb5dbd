/*
 * Callbacks for content ids added in bulk, removed one at a time, or deleted in bulk.
 */
package app.like;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListCallbacks {
    void onItemsAdded(@NotNull List<String> contentIds);

    void onItemRemoved(@NotNull String contentId);

    void onItemsDeleted(@NotNull List<String> contentIds);
}
