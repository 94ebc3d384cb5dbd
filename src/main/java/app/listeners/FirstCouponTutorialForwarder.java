/*
 * Serves as the tutorial-end listener for the first purchase coupon tutorial view, keeping the
 * supplied callback in a public final field set by the constructor.
 */
package app.listeners;

import co.dalleno.content.tutorial.ui.first.purchase.coupon.FirstPurchaseCouponTutorialView;

public final class FirstCouponTutorialForwarder implements FirstPurchaseCouponTutorialView.OnTutorialEndListener {
    public final FirstCouponTutorialCallback callback;

    public interface FirstCouponTutorialCallback {
    }

    public FirstCouponTutorialForwarder(FirstCouponTutorialCallback firstCouponTutorialCallback) {
        this.callback = firstCouponTutorialCallback;
    }
}
