/*
 * Bundles the collaborators the shorts-list dispatchers read: the adapter they refresh, plus the
 * error converter and toast used to show failures.
 */
package app.ui.click3

import androidx.navigation.NavController
import app.neterror.ErrorMessageConverter
import app.recycler.scroll.ImpressionTrackingListener
import app.ui.binding5.RecyclerRefreshBinding2
import events.EventReceiver
import kotlinx.coroutines.CoroutineScope
import tag.shorts.adapter.TagShortsListAdapter
import toast.BrabeLia

/**
 * The binding, nav controller and lifecycle scope are lambdas, so they are resolved on each call
 * rather than when this object is built.
 */
internal class TagShortsListDependencies(
    val shortsAdapter: TagShortsListAdapter,
    val requireBinding: () -> RecyclerRefreshBinding2,
    val findNavController: () -> NavController,
    val impressionListener: ImpressionTrackingListener,
    val eventReceiver: EventReceiver,
    val errorMessageConverter: ErrorMessageConverter,
    val brabeLia: BrabeLia,
    val getViewLifecycleScope: () -> CoroutineScope
)
