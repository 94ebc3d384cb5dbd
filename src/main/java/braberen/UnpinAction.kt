/*
 * Unpins one short through the controller's unpin operation, emits a secondary toast with the
 * unpin message, then refreshes the view model.
 */
package braberen

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel

/**
 * @see BrabeRenViewModel
 */
class UnpinAction(
    private val viewModelParent: BrabeRenViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        viewModelParent.shortsController.unpin
            .invoke(id)

        val msg = viewModelParent.context.getString(R.string.msg_shorts_unpin)
        viewModelParent.events.tryEmit(ProfileNavigationEvent.ShowSecondaryToast(msg))

        // Runs after the toast, and only if unpinning did not throw.
        viewModelParent.refresh()
    }
}
