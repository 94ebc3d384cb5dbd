/*
 * Callback that is given a LiveRouletteCouponFragment to show.
 */
package app.functional3;

import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment;

public interface LiveRouletteCouponListener {
    void showRouletteCoupon(LiveRouletteCouponFragment fragment);
}
