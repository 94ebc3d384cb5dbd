package app.feed.shortslist

import feed.shorts.adapter.ShortsListAdapter
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ListRefreshBinding
import app.feed.shorts2.ShortsEventReceiver
import app.recycler.scroll.ImpressionTrackingListener
import supplier.ValueSupplier

/**
 * Bundles the shorts list adapter, scroll and impression listeners and event receiver; binding and
 * nav controller come through suppliers and are read on demand.
 */
class ShortsListWiring(
    val shortsAdapter: ShortsListAdapter,
    val requireBinding: ValueSupplier<ListRefreshBinding>,
    val findNavController: ValueSupplier<NavController>,
    val onItemImpressionListener: ImpressionTrackingListener,
    val onShortsListLastVisibleListener: RecyclerView.t_2,
    val eventReceiver: ShortsEventReceiver,
)
