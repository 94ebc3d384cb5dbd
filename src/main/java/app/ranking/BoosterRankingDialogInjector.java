package app.ranking;

import co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment;

/**
 * Injects dependencies into a ranking dialog fragment.
 */
public interface BoosterRankingDialogInjector {
   void inject(BoosterRankingDialogFragment fragment);
}
