/*
 * Shows a refreshable list of shorts with a close button, and logs impressions and clicks. A
 * lazily built wiring object holds the adapter, the two click actions, the two scroll listeners
 * and the binding and navigation providers. onViewCreated uses it to attach handlers and
 * listeners. It then collects the view model's state into ShortsListAdapterHolder and its events
 * into ShortsListContext while the view is started. The lazy values read the binding, so they must
 * be first used only once the view exists.
 */
package co.dalleno.feed.ui.shortslist.fragment

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding8.ListRefreshBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.neterror.ErrorMessageConverter
import feed.shorts.ShortsListAdapterHolder
import feed.shorts.ShortsListContext
import feed.shorts.adapter.ShortsListAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.recycler.scroll.ImpressionTrackingListener
import app.recycler.scroll.ScrollToBottomListener
import app.feed.shortslist.ShortsListWiring

@AndroidEntryPoint
class FeedShortsListFragment : Hilt_FeedShortsListFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and requireBinding throws outside that
     * window.
     */
    private var binding: ListRefreshBinding? = null

    private val requireBinding get() = requireNotNull(binding)

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val viewModel by viewModels<FeedShortsListViewModel>()

    private var adapter: ErrorMessageConverter? = null

    /**
     * Laziness lets this lambda read impressionScrollListener and fetchScrollListener, which are
     * declared further down. It runs on first use in onViewCreated, after construction has set
     * them. The same adapter is then reused when the fragment's view is recreated.
     */
    private val lazyScrollHelper = lazy {
        ShortsListWiring(
            shortsAdapter = ShortsListAdapter(ShortsCardClickAction(viewModel), ProductCardClickAction(viewModel)),
            bindingProvider = ::requireBinding,
            findNavController = ::findNavController,
            itemImpressionListener = impressionScrollListener,
            shortsListLastVisibleListener = fetchScrollListener,
            eventReceiver = viewModel
        )
    }
    /**
     * Takes the very adapter held by the wiring, so state updates reach the adapter attached to
     * the RecyclerView.
     */
    private val lazyStateHandler = lazy { ShortsListAdapterHolder(::requireBinding, lazyScrollHelper.value.shortsAdapter) }
    private val lazyEventDispatcher = lazy { ShortsListContext(::requireContext, ::findNavController, toastViewModel) }

    private val lazyImpressionTracker = lazy { ShortsImpressionTracker(this) }

    /**
     * Passes each position that came into view to the tracker, which builds it on first use.
     */
    private val impressionScrollListener = ImpressionTrackingListener {
        lazyImpressionTracker.value(it)
    }

    /**
     * After the base class handles reaching the end of the list, the view model's
     * getLastVisibleShorts is called.
     */
    private val fetchScrollListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            viewModel.getLastVisibleShorts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListRefreshBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * The listeners are fragment fields that outlive the view, so they are detached from the old
     * RecyclerView. This must happen before the binding is nulled, because requireBinding throws
     * once it is null.
     */
    override fun onDestroyView() {
        requireBinding.recyclerView.apply {
            removeOnScrollListener(impressionScrollListener)
            removeOnScrollListener(fetchScrollListener)
        }
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lazyScrollHelper.value.apply {
            bindingProvider().closeButton.setOnClickListener {
                navigateBack()
            }
            bindingProvider().refreshLayout.setOnRefreshListener {
                refreshShortsPage()
            }
            bindingProvider().recyclerView.apply {
                // Inside recyclerView.apply, adapter resolves to the RecyclerView's adapter, not
                // the fragment field of the same name.
                adapter = shortsAdapter
                addOnScrollListener(itemImpressionListener)
                addOnScrollListener(shortsListLastVisibleListener)
            }
        }

        // Collection pauses below STARTED and restarts on each start, and it ends with the view
        // lifecycle scope. A recreated view gets a fresh collector.
        viewModel.state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(lazyStateHandler.value::onChanged).launchIn(viewLifecycleOwner.lifecycleScope)

        // One-off events go to ShortsListContext, which can use the context, navigation and the
        // activity-scoped toast view model.
        viewModel.eventsFlow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach(lazyEventDispatcher.value::onReceived).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** Logs the impression of the row at a position that came into view. */
    private class ShortsImpressionTracker(private val fragment: FeedShortsListFragment) : (Int) -> Unit {
        override fun invoke(position: Int) {
            // Reads the item at the reported position. The logged product id is null when the
            // short has no product.
            val shorts = fragment.lazyScrollHelper.value.shortsAdapter.items[position]
            fragment.viewModel.gripLogger.logImpression(
                LogEvent(
                    page = "shorts_following",
                    section = "list",
                    item = "shorts",
                    eventLog = AnalyticsEvent(
                        index = position,
                        itemProductId = shorts.product?.productId,
                        itemShortsId = shorts.shortsId
                    )
                )
            )
        }
    }

    /**
     * Logs the click with item "shorts", passing listId as the product id. It then opens the
     * player with no source product. The launch runs in the view model's scope, so leaving the
     * view does not cancel it, but clearing the view model does.
     */
    private class ShortsCardClickAction(private val receiver: FeedShortsListViewModel) :
        (Int, String, String?, String, String, Int) -> Unit {
        override fun invoke(
            index: Int,
            shortsId: String,
            listId: String?,
            coverUrl: String,
            feedId: String,
            shortsCount: Int
        ) {
            val event = LogEvent(
                page = "shorts_following",
                section = "list",
                item = "shorts",
                eventLog = AnalyticsEvent(
                    index = index,
                    itemProductId = listId,
                    itemShortsId = shortsId
                )
            )
            receiver.gripLogger.logClick(event)

            receiver.viewModelScope.launch {
                receiver.openPlayer(
                    shortsId,
                    coverUrl,
                    feedId,
                    shortsCount,
                    sourceProductId = null
                )
            }
        }
    }

    /**
     * Works like the shorts card action except for two things: the log uses item "product", and
     * productId is forwarded to openPlayer as sourceProductId, where it may be null.
     */
    private class ProductCardClickAction(private val receiver: FeedShortsListViewModel) :
        (Int, String, String?, String, String, Int) -> Unit {
        override fun invoke(
            index: Int,
            shortsId: String,
            productId: String?,
            coverUrl: String,
            feedId: String,
            shortsCount: Int
        ) {
            val event = LogEvent(
                page = "shorts_following",
                section = "list",
                item = "product",
                eventLog = AnalyticsEvent(
                    index = index,
                    itemProductId = productId,
                    itemShortsId = shortsId
                )
            )
            receiver.gripLogger.logClick(event)

            receiver.viewModelScope.launch {
                receiver.openPlayer(
                    shortsId,
                    coverUrl,
                    feedId,
                    shortsCount,
                    sourceProductId = productId
                )
            }
        }
    }
}
