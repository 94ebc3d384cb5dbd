/*
 * Confirming the nickname-change alert just calls updateProfile, with no further checks.
 */
package app.profile.edit2

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel

suspend fun ProfileEditViewModel.nickNameChangeAlertConfirmed() {
  updateProfile()
}
