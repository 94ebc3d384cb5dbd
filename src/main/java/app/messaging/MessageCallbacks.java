/*
 * Callbacks for handing over loaded share data for a shorts history item and for showing message
 * or title text.
 */
package app.messaging;

import org.jetbrains.annotations.NotNull;

import shorts.history.ShortsHistoryListItemShareData;

public interface MessageCallbacks {
    void onLoaded(@NotNull ShortsHistoryListItemShareData shortsHistoryListItemShareData);

    void showMessage(@NotNull String message);

    void showTitle(@NotNull String title);
}
