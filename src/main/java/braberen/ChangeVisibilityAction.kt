/*
 * Sets the published flag of one short through the view model's shorts controller, then emits a
 * secondary toast with the change-visibility message.
 */
package braberen

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel

/**
 * @see BrabeRenViewModel
 * Action: Change visibility
 */
class ChangeVisibilityAction(
    private val viewModelParent: BrabeRenViewModel,
    private val id: String,
    private val newVisibility: Boolean,
) {
    suspend operator fun invoke() {
        viewModelParent.shortsController.changeShortsVisibility(
            id = id,
            isPublished = newVisibility,
        )
        // Runs only after the controller call returns; if it throws, no toast is emitted.
        viewModelParent.events.tryEmit(
            ProfileNavigationEvent.ShowSecondaryToast(
                message = viewModelParent.context.getString(R.string.msg_change_visibility)
            )
        )
    }
}
