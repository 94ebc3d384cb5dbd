/*
 * Writes the chosen location exposure type into the edit view model's loaded state. Any state that
 * isn't loaded passes through unchanged, so the choice is dropped.
 */
package profileedit

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import app.profile.edit.ProfileEditState
import kotlinx.coroutines.flow.update

class LocationTypeHandler(
    private val receiver: ProfileEditViewModel
) : Function1<ProfileEditState.ProfileEditLoaded.LocationType, Unit> {
    
    override fun invoke(type: ProfileEditState.ProfileEditLoaded.LocationType) {
        receiver.let {
            // The update lambda may rerun if the state changes concurrently, so it stays free of
            // side effects.
            it.editState.update { state ->
                if (state is ProfileEditState.ProfileEditLoaded) {
                    state.copy(exposeType = type)
                } else {
                    state
                }
            }
        }
    }
}
