package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State of the auction game view (game_auction_view, AuctionDetailBinding): eleven LiveData sources
 * in the binding's slot order and the actions of its five clickable views; every getter is
 * declared non-null.
 */
public interface ScreenUiState {
    @NotNull
    LiveData getLabel();

    @NotNull
    LiveData getSecondaryEnabled();

    @NotNull
    LiveData getCaption();

    @NotNull
    LiveData getBadgeVisible();

    @NotNull
    LiveData getSubtitle();

    @NotNull
    LiveData getActionEnabled();

    @NotNull
    LiveData getCountdown();

    @NotNull
    LiveData getRootVisible();

    @NotNull
    LiveData getIconActive();

    @NotNull
    LiveData getTitle();

    @NotNull
    LiveData getCaptionVisible();

    @NotNull
    Object getContainerClick();

    @NotNull
    Object getSecondaryClick();

    @NotNull
    Object getBidClick();

    @NotNull
    Object getActionClick();

    @NotNull
    Object getBadgeClick();
}
