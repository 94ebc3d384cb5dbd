/*
 * Receives list-play UI events and shows an error toast event's message as a middle toast; other
 * events do nothing.
 */
package shorts.ui2

import app.events.CallbackSink
import app.ui.state2.UiEvent
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class BrabeLiaHolder(brabeLia: CommonBrabeLiaViewModel) {
    val brabeLia: CallbackSink = brabeLia

    /** A list-play page's event: a failure is toasted. */
    fun onReceived(event: UiEvent) {
        when (event) {
            is UiEvent.ShowErrorToast -> brabeLia.showMiddleToast(event.message)
        }
    }
}
