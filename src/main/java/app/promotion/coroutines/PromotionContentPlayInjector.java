/*
 * Declares the inject call that fills a PromotionContentPlayNavDestFragment's dependencies.
 */
package app.promotion.coroutines;

import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment;

public interface PromotionContentPlayInjector {
    void inject(PromotionContentPlayNavDestFragment promotionContentPlayNavDestFragment);
}
