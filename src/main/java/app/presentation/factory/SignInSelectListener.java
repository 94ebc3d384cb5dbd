/*
 * Callback that is handed a sign-in select dialog fragment.
 */
package app.presentation.factory;

import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment;

public interface SignInSelectListener {
    void onSignInSelected(GripLiveSignInSelectDialogFragment dialog);
}
