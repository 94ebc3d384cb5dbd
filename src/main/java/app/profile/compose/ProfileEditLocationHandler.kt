/*
 * Applies a chosen Location to the profile edit view model: it stores the location, then writes
 * its long address into the edit state when that state is loaded.
 */
package app.profile.compose

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import app.profile.edit.ProfileEditState
import kotlinx.coroutines.flow.update
import show.grip.domain.model.Location

internal class ProfileEditLocationHandler(
    private val viewModel: ProfileEditViewModel
) {

    suspend operator fun invoke(location: Location) {
        // Stored even when the state is not loaded, because it runs before the check.
        this.viewModel.selectedLocation = location

        // Only a loaded state takes the new address; any other state is left untouched.
        this.viewModel.editState.update { previousState ->
            if (previousState !is ProfileEditState.ProfileEditLoaded) return
            previousState.copy(
                location = location.longAddress,
                hasChanges = true
            )
        }
    }
}
