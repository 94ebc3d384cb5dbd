/*
 * Lifecycle Observer that dismisses the held price-unit dialog fragment through
 * DialogFragmentKt.dismissSafely whenever a value is delivered.
 */
package app.auction.observer;

import androidx.lifecycle.Observer;

import app.common2.DialogFragmentKt;

import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogFragment;

public final class PriceUnitChangeObserver implements Observer {

    /* 설명: 관찰 중인 값이 바뀌면 다이얼로그를 닫는 역할 */

    public final AuctionPriceUnitSelectDialogFragment fragment;

    public PriceUnitChangeObserver(AuctionPriceUnitSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The delivered value, null included, is ignored; only the fact of delivery matters.
     */
    @Override
    public final void onChanged(Object t) {
        DialogFragmentKt.dismissSafely(fragment);
    }
}
