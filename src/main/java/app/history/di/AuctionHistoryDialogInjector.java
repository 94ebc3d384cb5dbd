/*
 * Declares one method that injects dependencies into an AuctionHistoryDialogFragment.
 */
package app.history.di;

import show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment;

public interface AuctionHistoryDialogInjector {
    void inject(AuctionHistoryDialogFragment fragment);
}
