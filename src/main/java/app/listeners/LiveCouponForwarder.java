/*
 * Serves as the coupon click listener for the live coupon view, storing the supplied callback in a
 * final field.
 */
package app.listeners;

import show.grip.presentation.shared.view.LiveCouponView;

public final class LiveCouponForwarder implements LiveCouponView.OnLiveCouponClickListener {
    public final Callback callback;

    public interface Callback {
    }

    public LiveCouponForwarder(Callback liveCouponCallback) {
        this.callback = liveCouponCallback;
    }
}
