package app.listeners;

import show.grip.presentation.shared.view.LiveCouponView;

public final class LiveCouponSecondForwarder implements LiveCouponView.AnimationEndListener {
    public final LiveCouponSecondCallback callback;

    public interface LiveCouponSecondCallback {
    }

    public LiveCouponSecondForwarder(LiveCouponSecondCallback liveCouponSecondCallback) {
        this.callback = liveCouponSecondCallback;
    }
}
