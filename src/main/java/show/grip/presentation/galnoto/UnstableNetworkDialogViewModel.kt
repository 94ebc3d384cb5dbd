package show.grip.presentation.galnoto

import analytics.LogEvent
import androidx.lifecycle.ViewModel
import app.analytics2.GripLogger

/** The live cast's unstable-network dialog: logs each showing through [tracker]. */
class UnstableNetworkDialogViewModel(val tracker: Tracker) : ViewModel() {

    /** Sends the dialog's log events to the app's logger as impressions. */
    class Tracker(private val logger: GripLogger) {
        fun track(event: LogEvent) = logger.logImpression(event)
    }

    companion object {
        /** The dialog's impression (page and section names are guesses). */
        fun createLogEvent() = LogEvent(page = "live_cast", section = "unstable_network_dialog")
    }
}
