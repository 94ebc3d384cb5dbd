/*
 * Declares a single callback that hands an EmailLoginNavDestFragment to its implementor.
 */
package app.presentation.login;

import show.grip.presentation.emaillogin.EmailLoginNavDestFragment;

public interface EmailLoginNavCallback {
    void onEmailLoginNavDest(EmailLoginNavDestFragment emailLoginNavDestFragment);
}
