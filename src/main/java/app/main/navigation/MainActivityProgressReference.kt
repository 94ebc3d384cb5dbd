/*
 * Dispatches a suspend call on arity. Arity 0 casts the receiver to MainActivity and hands it the
 * event. Any other arity casts the argument to Number and updates the progress view model with its
 * Int value.
 */
package app.main.navigation

import zendetec.ZendeTecEvent
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import show.grip.presentation.MainActivity

class MainActivityProgressReference(
    val receiver: Any,
    @JvmField
    val arity: Int
) {
    suspend operator fun invoke(p0: Any?) {
        when (arity) {
            0 -> return (receiver as MainActivity).handleUploadEvent(p0 as ZendeTecEvent)
            else -> return (receiver as ZendeTecProgressViewModel).updateProgress((p0 as Number).toInt())
        }
    }
}
