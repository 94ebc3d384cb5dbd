/*
 * Sets isSaving when not already saving, image privacy is off and the profile URL differs from the
 * edit state's; otherwise emits the delayed event. A null profileState throws.
 */
package app.profile.edit2

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel

suspend fun ProfileEditViewModel.confirmClicked() {
  if (!isSaving
    && !requireNotNull(profileState.value).profileImagePrivacy
    && profileState.value?.profileUrl != editState.requireSuccessState().profileUrl
  ) {
    editState.updateOnValue { copy(isSaving = true) }
  } else {
    emitDelayedEvent()
  }
}
