/*
 * Provides one parameterless callback for two view models. Kind 0 logs the impression built by
 * BrabeRenViewModel.buildEmptyImpressionLog; any other kind triggers showCloseConfirmDialogEvent
 * through EventUtils.
 */
package app.profile.callbacks

import app.galnoto.viewmodel.GalnoToViewModel
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel
import app.common2.EventUtils

// kind 0 targets BrabeRenViewModel, any other value targets GalnoToViewModel
class ShortsCallbackReference(private val receiver: Any, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind is not checked against the receiver's type, so a mismatched pair throws
                // ClassCastException here or in the else branch.
                val brabeRenViewModel = receiver as BrabeRenViewModel
                val logEvent = BrabeRenViewModel.buildEmptyImpressionLog()
                brabeRenViewModel.gripLogger.logImpression(logEvent)
            }
            else -> EventUtils.trigger((receiver as GalnoToViewModel).showCloseConfirmDialogEvent)
        }
    }
}
