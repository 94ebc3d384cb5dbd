/*
 * Serves as the animation-end listener for the live coupon view, storing the supplied callback in
 * a final field.
 */
package app.listeners;

import show.grip.presentation.shared.view.LiveCouponView;

public final class LiveCouponSecondForwarder implements LiveCouponView.AnimationEndListener {
    public final Callback callback;

    public interface Callback {
    }

    public LiveCouponSecondForwarder(Callback liveCouponSecondCallback) {
        this.callback = liveCouponSecondCallback;
    }
}
