package app.flash;

import show.grip.presentation.gameresult.auction.AuctionResultFragment;

/**
 * Injects the auction result page's fields (its view model factory) on its first attach.
 */
public interface AuctionResultComponent {
    void inject(AuctionResultFragment fragment);
}
