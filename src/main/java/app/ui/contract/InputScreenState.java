package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State of the seller's auction controls (game_auction_manage_view, AuctionCountdownBinding):
 * eleven LiveData sources in the binding's slot order and the actions of its clickable views.
 */
public interface InputScreenState {
    @NotNull LiveData getActionText();

    @NotNull LiveData getCountdownSeconds();

    @NotNull LiveData getIconActive();

    @NotNull LiveData getTitle();

    @NotNull LiveData getDescription();

    @NotNull LiveData getTitleVisible();

    @NotNull LiveData getRootVisible();

    @NotNull LiveData getStatusText();

    @NotNull LiveData getSecondButtonVisible();

    @NotNull LiveData getFirstButtonVisible();

    @NotNull LiveData getThirdButtonVisible();

    /** Dispatched by the action text and the action image. */
    @NotNull Object getActionClick();

    @NotNull Object getFirstButtonClick();

    @NotNull Object getSecondButtonClick();

    @NotNull Object getThirdButtonClick();
}
