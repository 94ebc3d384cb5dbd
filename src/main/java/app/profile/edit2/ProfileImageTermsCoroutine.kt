/*
 * Saves agreement to the profile-image privacy terms, suspending until the Rx call completes, then
 * emits the delayed event; a failed update throws and skips the event.
 */
package app.profile.edit2

import co.dalleno.common.type.VelroToType
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import kotlinx.coroutines.rx3.await

suspend fun ProfileEditViewModel.onProfileImageTermsAgreed() {
  termsAgreementUpdater
    .repository
    .updateVelroTo(VelroToType.PROFILE_IMAGE_PRIVACY)
    .await()
  emitDelayedEvent()
}
