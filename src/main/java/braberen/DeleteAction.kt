/*
 * Deletes one short by id through the view model's shorts controller, then emits a secondary toast
 * with the delete message.
 */
package braberen

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel

/**
 * @see BrabeRenViewModel
 * Action: Delete shorts
 */
class DeleteAction(
    private val viewModelParent: BrabeRenViewModel,
    private val id: String
) {
    suspend operator fun invoke() {
        viewModelParent.shortsController.deleteShorts(id)
        // Reached only when the delete call completes without throwing.
        viewModelParent.events.tryEmit(
            ProfileNavigationEvent.ShowSecondaryToast(
                message = viewModelParent.context.getString(R.string.msg_delete_shorts)
            )
        )
    }
}
