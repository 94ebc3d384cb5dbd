package event

import androidx.fragment.app.Fragment
import app.common2.showSafely
import app.factory7.ProductListDialogFactory
import app.shorts.dialog.ShortsDialogEvent
import product.dialog.ProductDialogLauncher

/**
 * The hashtag shorts list-play's dialog events (HashtagShortsListPlayFragment): a shorts' product dialog, made by the
 * product dialog factory and shown on the launcher's fragment manager (as the tag list-play's SignInEventHandler does).
 */
class HashTag(
    private val fragment: Fragment,
    private val eventSink: ProductDialogLauncher,
    private val productDialogFactory: ProductListDialogFactory,
) {
    fun onReceived(event: ShortsDialogEvent) {
        when (event) {
            is ShortsDialogEvent.ShowProductDialog ->
                productDialogFactory.create(event.shortsId, null).showSafely(eventSink.removeOnPauseFragmentManager, null)
        }
    }
}
