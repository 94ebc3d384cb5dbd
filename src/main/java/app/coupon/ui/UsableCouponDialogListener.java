/*
 * Callback that receives the coupon dialog fragment when a coupon is selected.
 */
package app.coupon.ui;

import show.grip.presentation.usablecoupon.UsableCouponDialogFragment;

public interface UsableCouponDialogListener {
    void onCouponSelected(UsableCouponDialogFragment dialog);
}
