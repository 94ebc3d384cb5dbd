/*
 * Navigation callback that receives an IdPasswordLoginNavDestFragment; implementers decide how to
 * navigate.
 */
package app.login.idpassword;

import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment;

public interface IdPasswordLoginNavigator {

    void navigateToIdPasswordLogin(IdPasswordLoginNavDestFragment nav);
}
