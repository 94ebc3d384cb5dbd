/*
 * Contract with a single method that is handed a GameFragment.
 */
package app.game.functions;

import show.grip.presentation.game.GameFragment;

public interface GameFragmentVisitor {
    void showGame(GameFragment gameFragment);
}
