/*
 * Pins one short through the controller's pin operation, emits a secondary toast with the pin
 * message, then refreshes the view model.
 */
package braberen

import app.profile.event.ProfileNavigationEvent
import co.dalleno.profile.R
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel

/**
 * @see BrabeRenViewModel
 */
class PinAction(
    private val viewModelParent: BrabeRenViewModel,
    private val id: String,
) {
    suspend operator fun invoke() {
        viewModelParent.shortsController.pin
            .invoke(id)

        val msg = viewModelParent.context.getString(R.string.msg_shorts_pin)
        viewModelParent.events.tryEmit(ProfileNavigationEvent.ShowSecondaryToast(msg))
        // Runs after the toast, and only if pinning did not throw.
        viewModelParent.refresh()
    }
}
