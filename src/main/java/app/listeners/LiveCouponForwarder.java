package app.listeners;

import show.grip.presentation.shared.view.LiveCouponView;

public final class LiveCouponForwarder implements LiveCouponView.OnLiveCouponClickListener {
    public final LiveCouponCallback callback;

    public interface LiveCouponCallback {
    }

    public LiveCouponForwarder(LiveCouponCallback liveCouponCallback) {
        this.callback = liveCouponCallback;
    }
}
