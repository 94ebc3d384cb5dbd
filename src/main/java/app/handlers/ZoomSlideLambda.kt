/*
 * Shows the zoom slide dialog when invoked with true. The value is stored in shouldShow, then
 * invokeSuspend builds a ZoomSlideDialogFragment with a LazyProvider as its view-destroy callback
 * and shows it through hideOnUserStayPauseFragmentManager. A false value shows nothing.
 */
package app.handlers

import app.common2.hideOnUserStayPauseFragmentManager
import app.inject.apppush.LazyProvider
import co.dalleno.feature.zoom.slide.ZoomSlideDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment

class ZoomSlideLambda(val fragment: GalnoToNavDestFragment) : suspend (Boolean) -> Unit {
    var shouldShow: Boolean = false
    override suspend operator fun invoke(value: Boolean) {
        shouldShow = value
        invokeSuspend()
    }

    fun invokeSuspend() {
        if (shouldShow) {
            val onClickDismiss = LazyProvider(fragment, 3)
            val slideFragment = ZoomSlideDialogFragment().apply {
                viewDestroyCallback = onClickDismiss
            }
            slideFragment.show(fragment.hideOnUserStayPauseFragmentManager(), null)
        }
    }
}
