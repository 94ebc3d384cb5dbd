/*
 * Keeps the shorts list's adapter, scroll listeners and lazy lookups for the binding and nav
 * controller in one place, and turns back and refresh actions into calls on the event receiver.
 */
package app.feed.shortslist

import feed.shorts.adapter.ShortsListAdapter
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ListRefreshBinding
import app.feed.shorts2.ShortsEventReceiver
import app.recycler.scroll.ImpressionTrackingListener

class ShortsListWiring(
    val shortsAdapter: ShortsListAdapter,
    val bindingProvider: () -> ListRefreshBinding,
    val findNavController: () -> NavController,
    val itemImpressionListener: ImpressionTrackingListener,
    val shortsListLastVisibleListener: RecyclerView.OnScrollListener,
    val eventReceiver: ShortsEventReceiver,
) {
    /** The back button: logged by the receiver, then the list closes. */
    fun navigateBack() {
        eventReceiver.onBackPressed()
        // The receiver is told before the pop, so its handling runs while this screen is still on
        // the back stack; the controller is resolved only at call time.
        findNavController().popBackStack()
    }

    fun refreshShortsPage() {
        // Refresh only forwards to the receiver; nothing here reloads the adapter.
        eventReceiver.onRefresh()
    }
}
