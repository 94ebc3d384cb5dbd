/*
 * Declares one method that receives a game result dialog fragment to inject into.
 */
package app.backpress2;

import show.grip.presentation.gameresult.GameResultDialogFragment;

public interface GameResultDialogInjector {
    void inject(GameResultDialogFragment gameResultDialogFragment);
}
