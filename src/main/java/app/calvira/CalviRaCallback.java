package app.calvira;

import app.shorts.calvira.CalviRaListItemShareData;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from the user shorts list, keyed by the short's id string.
 */
public interface CalviRaCallback {
    void onShortSelected(@NotNull CalviRaListItemShareData shortData);

    void onShortRemoved(@NotNull String shortsId);

    void onShortShared(@NotNull String shortsId);

    void updateLikeState(@NotNull String shortsId, boolean isLiked);
}
