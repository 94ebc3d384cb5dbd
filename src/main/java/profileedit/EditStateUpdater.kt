package profileedit

import app.profile.edit.ProfileEditEvent
import app.profile.edit.ProfileEditState
import kotlinx.coroutines.flow.update

/**
 * Sets hasLocationInfo only when privacy is agreed and a location is already selected; with
 * agreement but no location it asks for one instead.
 */
class EditStateUpdater(
    val holder: PermissionLauncherHolder,
    val privacyAgreed: Boolean
) : () -> Unit {
    override fun invoke() {
        val vm = holder.viewModel
        vm.editState.update {
            if (it is ProfileEditState.ProfileEditLoaded) {
                it.copy(hasLocationInfo = privacyAgreed && vm.hasSelectedLocation)
            } else {
                it
            }
        }
        // Same condition as the flag above being false despite agreement, so the dialog only
        // appears when publishing is blocked.
        if (privacyAgreed && !vm.hasSelectedLocation) {
            vm.eventChannel.tryEmit(
                ProfileEditEvent.ShowLocationDialog
            )
        }
    }
}
