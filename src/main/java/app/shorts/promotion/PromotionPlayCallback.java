/*
 * Callback contract whose single method receives a PromotionShortsListPlayFragment.
 */
package app.shorts.promotion;

import co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment;

public interface PromotionPlayCallback {
    void onPromotionPlay(PromotionShortsListPlayFragment fragment);
}
