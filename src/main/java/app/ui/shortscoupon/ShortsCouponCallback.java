/*
 * Callback contract that hands a shorts coupon dialog fragment to whoever implements it.
 */
package app.ui.shortscoupon;

import show.grip.presentation.shortscoupon.ShortsCouponDialogFragment;

public interface ShortsCouponCallback {

    void onShortsCoupon(ShortsCouponDialogFragment shortsCouponDialog);

}
