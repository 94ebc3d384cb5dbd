/*
 * Runs one of two actions chosen by index. Index 0 hides the sheet in the edit view model's loaded
 * state, and any other index emits a manage-inquiry navigation event. The receiver is cast to the
 * type its index expects, so a receiver that doesn't match its index throws ClassCastException.
 */
package profileedit

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import app.profile.edit.ProfileEditState
import kotlinx.coroutines.flow.update
import app.profile.event.NavDestination

class ProfileActionReference(
    private val receiver: Any?,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when(index) {
            0 -> (receiver as ProfileEditViewModel).let {
                it.editState.update { state ->
                    if (state is ProfileEditState.ProfileEditLoaded) {
                        state.copy(showSheet = false)
                    } else {
                        state
                    }
                }
            }
            else -> (receiver as ProfileNavigatorViewModel).navigationEvents.tryEmit(NavDestination.ManageInquiry)
        }
    }
}
