/*
 * Wraps a zero-argument view model callback as a Kotlin function reference, so it can be passed as
 * a () -> Any? while still reporting an owner class, name and JVM signature. The kind picks both
 * the metadata reported in the constructor and the call made in invoke. Invoke returns Unit after
 * casting the receiver to the view model type for that kind, so a receiver of another type throws
 * ClassCastException.
 */
package app.dialog.binding

import app.live.product.ProductScreenAction
import kotlin.jvm.internal.FunctionReferenceImpl
import app.common2.EventUtils
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import app.galnoto.viewmodel.CampaignViewModel2

class CloseActionReference(
    receiver: Any?,
    @JvmField val kind: Int
) : FunctionReferenceImpl(
    0,
    receiver,
    when (kind) {
        /**
         * Kind 1 describes GalnoToViewModel.showCloseConfirmDialog, kind 2
         * GarteToViewModel.onBackPressed, anything else the CampaignViewModel2 confirm
         * callback.
         */
        1 -> GalnoToViewModel::class.java
        2 -> GarteToViewModel::class.java
        else -> CampaignViewModel2::class.java
    },
    when (kind) {
        1 -> "showCloseConfirmDialog"
        2 -> "onBackPressed"
        else -> "onCloseConfirmDialogConfirmed"
    },
    when (kind) {
        // Each signature is a JVM descriptor for no parameters and a void return, which matches
        // the arity of 0 passed first.
        1 -> "showCloseConfirmDialog()V"
        2 -> "onBackPressed()V"
        else -> "onCloseConfirmDialogConfirmed()V"
    },
    0
), () -> Any? {

    // Kind 0 and any kind above 2 differ here: kind 0 calls CampaignViewModel2, while 3 or more
    // falls to the GarteToViewModel branch.
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (receiver as CampaignViewModel2).onCloseConfirmDialogConfirmed()
                Unit
            }
            1 -> {
                EventUtils.emitEvent((receiver as GalnoToViewModel).showCloseConfirmDialog)
                Unit
            }
            else -> {
                (receiver as GarteToViewModel).events.tryEmit(ProductScreenAction.NavigationUp)
                Unit
            }
        }
}
