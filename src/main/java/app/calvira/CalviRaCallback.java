/*
 * Declares the actions a list of shorts reports back to its owner: sharing an item, removing,
 * deleting or changing an item's visibility, each keyed by its id.
 */
package app.calvira;

import app.shorts.calvira.CalviRaListItemShareData;

import org.jetbrains.annotations.NotNull;

public interface CalviRaCallback {
    void onShareButtonClicked(@NotNull CalviRaListItemShareData itemSharedData);

    void onShortRemoved(@NotNull String shortsId);

    void onDeleteButtonClicked(@NotNull String shortsId);

    void onChangeVisibilityButtonClicked(@NotNull String shortsId, boolean isLike);
}
