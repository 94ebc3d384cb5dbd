package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State of the auction result view (auction_result_view, GameResultBinding8): thirteen LiveData
 * sources in the binding's slot order and the actions of its root, countdown and retry views and
 * of the countdown's end. Every accessor is declared NotNull.
 */
public interface ToolbarStateSource {
    @NotNull LiveData getRightSubtitle();

    @NotNull LiveData getCountdownEnabled();

    @NotNull LiveData getTitle();

    @NotNull LiveData getRoundedVisible();

    @NotNull LiveData getLeftSubtitle();

    @NotNull LiveData getImageUrl();

    @NotNull LiveData getSubtitle();

    @NotNull LiveData getDividerVisible();

    @NotNull LiveData getRightTitle();

    @NotNull LiveData getLeftItemVisible();

    @NotNull LiveData getRightIcon();

    @NotNull LiveData getLeftTitle();

    @NotNull LiveData getLeftIcon();

    @NotNull Object getOnRootClick();

    /** Dispatched by the retry button and by the history row. */
    @NotNull Object getOnRetryClick();

    @NotNull Object getOnCountdownClick();

    @NotNull Object getOnCountDownFinished();
}
