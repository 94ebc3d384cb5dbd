/*
 * Single-method callback that hands an AuctionStartDialogFragment to whoever implements it.
 */
package app.auction;

import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment;

public interface AuctionStartListener {
    void onAuctionStart(AuctionStartDialogFragment fragment);
}
