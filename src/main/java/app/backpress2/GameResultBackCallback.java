/*
 * Back-press callback that, while enabled, takes the back press and dismisses the held game result
 * dialog through dismissSafely.
 */
package app.backpress2;

import androidx.activity.OnBackPressedCallback;

import app.common2.DialogFragmentKt;

import show.grip.presentation.gameresult.GameResultDialogFragment;

public final class GameResultBackCallback extends OnBackPressedCallback {
    public final GameResultDialogFragment fragment;

    public GameResultBackCallback(GameResultDialogFragment fragment) {
        // Passing true starts the callback enabled, so it handles back presses as soon as it is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DialogFragmentKt.dismissSafely(this.fragment);
    }
}
