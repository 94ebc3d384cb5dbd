/*
 * Contract with one method that takes a LiveCouponListFragment to bind.
 */
package app.couponlist;

import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment;

public interface CouponListBinder {
    void bindCouponList(LiveCouponListFragment liveCouponListFragment);
}
