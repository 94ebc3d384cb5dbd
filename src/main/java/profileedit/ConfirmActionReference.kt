package profileedit

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import app.galnoto.viewmodel.GalnoToViewModel

class ConfirmActionReference(
    private val receiver: Any?,
    private val index: Int
) : () -> Unit {

    /**
     * Index 0 and 1 map to the edit and profile view models; any other value casts to
     * GalnoToViewModel.
     */
    override fun invoke() {
        when(index) {
            0 -> (receiver as ProfileEditViewModel).onConfirmClicked()
            1 -> (receiver as ProfileViewModel).onShareClicked()
            else -> ((receiver as GalnoToViewModel)).resetCountDown()
        }
    }
}
