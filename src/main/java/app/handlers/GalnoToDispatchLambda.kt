/*
 * Routes one argument to a receiver chosen by caseId, casting both to the types that branch needs:
 * navigating to the web fragment, setting a camera zoom, combining two shown flags, or passing an
 * error to a view model. A receiver or argument of the wrong type throws ClassCastException.
 */
package app.handlers

import androidx.navigation.fragment.findNavController
import camera.settings.CameraSettingsHolder
import app.categoryselection.CategorySelectionViewModel
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.rx.adapter.WebFragmentNavArgs
import show.grip.presentation.galnoto.GalnoToNavDestFragment

// Calls a function bound to the receiver; caseId selects which receiver type and function.
class GalnoToDispatchLambda(private val receiver: Any, val caseId: Int) : Function1<Any, Any> {
    override operator fun invoke(p1: Any): Any {
        return when (caseId) {
            0 -> {
                val it = p1 as WebFragmentNavArgs
                (receiver as GalnoToNavDestFragment).findNavController().navigate(
                    ActionToGripWebFragmentWithNewAnimation(
                        it.webFragmentArgs,
                        it.webDestType,
                    ),
                )
            }
            // Any Number is accepted and converted, so an Int 2 becomes zoom 2.0f.
            1 -> (receiver as CameraSettingsHolder).setZoom((p1 as Number).toFloat())
            2 -> {
                // True only when both are shown: (true, true) gives true, (true, false) gives
                // false.
                val (chatShownState, gameShownState) = p1 as Pair<Boolean, Boolean>
                chatShownState && gameShownState
            }
            else -> (receiver as CategorySelectionViewModel).handleError(p1 as Throwable)
        }
    }
}
