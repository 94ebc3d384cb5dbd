/*
 * Runs one side effect, chosen by kind, on target after casting target to the type that kind
 * needs. A target of any other type throws ClassCastException.
 */
package app.raldanix

import app.datastore.StringStore
import content.state.ContentState
import io.reactivex.functions.Action
import live.grip.presentation.main.browser.viewmodel.GripLiveMainBrowserViewModel
import show.grip.R
import show.grip.presentation.shared.view.AuctionCountdownView
class SwitchRunnable(
    val target: Any?,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as RaldaNixViewModel).run {
                val message = context().getString(R.string.global_error_socket_disconnected)
                // Copies the current state and replaces only errorMessage.
                setState(currentState().copy(errorMessage = message))
            }
            // Clears the store by pushing an empty string into it.
            1 -> (target as StringStore).value.accept("")
            2 -> (target as AuctionCountdownView).countdownRelay.accept(false)
            else -> (target as GripLiveMainBrowserViewModel).run {
                setContentState(ContentState.Content(showBackground = true))
            }
        }
    }
}
