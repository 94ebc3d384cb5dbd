/*
 * Contract with one method that is handed a ModifyEmailFragment to inject into.
 */
package app.email.view;

import show.grip.presentation.modifyemail.ModifyEmailFragment;

public interface ModifyEmailFragmentVisitor {
    void inject(ModifyEmailFragment modifyEmailFragment);
}
