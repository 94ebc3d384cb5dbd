/*
 * Holds a callback for a live coupon view's receive listener; the callback interface declares no
 * methods, and nothing else is stored.
 */
package app.listeners;

import show.grip.presentation.shared.view.LiveCouponView;

public final class LiveCouponAdapter implements LiveCouponView.CouponReceiveListener {
   public final LiveCouponAdapter.Callback callback;

   public LiveCouponAdapter(LiveCouponAdapter.Callback callback) {
      this.callback = callback;
   }

   public interface Callback {
   }
}
