/*
 * Shows a feed list: it inflates a view binding, attaches the coordinator's adapters and scroll
 * listeners to the feed and category tab lists, and feeds view model flows into adapters while the
 * view exists. The collaborators are lazy and refer to each other: the coordinator needs the
 * presenter, the listeners and the load-more adapter, and the presenter needs the feed and section
 * adapters. Reading feedCoordinator in onViewCreated therefore builds all of them. The binding
 * lives only between onCreateView and onDestroyView, and providers such as { requireBinding } read
 * it when they are called. Extra flows are collected only when the "tabType" argument selects the
 * following tab.
 */
package co.dalleno.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedListViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import coordinator.FeedCoordinator
import coordinator.FeedScrollListener
import custom.CustomViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FeedListViewBinding
import decoration.SpacingDecoration
import decoration.spacingBuilder
import dialog.DialogCoordinator
import app.common2.dpToPx
import feed.FeedAdapter
import item.FeedItem
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listadapter.FeedItemAdapter
import listadapter.ProductCartAdapter
import presenter.FeedPresenter
import productdialog.ProductListAndCartDialogCreator
import recycler.EndlessScrollListener
import app.itemclick.ItemClickHandler
import recycler.LoadMoreAdapter
import app.binding6.ScrollStateListener
import section.SectionAdapter
import share.ContentsShareData
import tab.FeedTab
import touch.ItemTouchBlocker

@AndroidEntryPoint
internal class FeedListFragment : Fragment() {
    /**
     * Activity-scoped view models are shared with any other fragment in the same activity that
     * asks for the same type.
     */
    private val feedSharedViewModel by activityViewModels<FeedSharedViewModel>()
    private val feedListNavigatorViewModel by activityViewModels<FeedListNavigatorViewModel>()
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val feedTabSharedViewModel by activityViewModels<FeedTabSharedViewModel>()
    /**
     * This one is fragment-scoped, so each FeedListFragment instance has its own list state.
     */
    private val feedListViewModel by viewModels<FeedListViewModel>()
    private val customViewModel by activityViewModels<CustomViewModel>()
    private val valnoLioSharedViewModel by activityViewModels<ValnoLioSharedViewModel>()
    /**
     * The field is nullable because the fragment can outlive its view. It is set in onCreateView
     * and cleared in onDestroyView.
     */
    private var binding: FeedListViewBinding? = null

    /**
     * Throws if read while no view exists. Any provider lambda that calls it after onDestroyView
     * fails the same way.
     */
    private val requireBinding get() = requireNotNull(binding)

    @Inject
    lateinit var feedProductListAndCartDialogCreator: ProductListAndCartDialogCreator

    /**
     * The fragment manager attaches the view, so attachToParent is false. The binding is stored
     * before the root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FeedListViewBinding.inflate(inflater, container, false)
        .apply { binding = this }
        .run { requireBinding.root }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Collectors use flowWithLifecycle on the view lifecycle, so they pause when the view drops
     * below STARTED and are cancelled with the view's scope when it is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedCoordinator.run coordinator@{
            bindingProvider().feedRecyclerView.run {
                // The coordinator label is needed because inside RecyclerView.run a bare adapter
                // would mean the RecyclerView's own property.
                adapter = this@coordinator.adapter
                itemAnimator = null
                // Spacing per (item type, item type) pair
                addItemDecoration(
                    SpacingDecoration(
                        spacingBuilder {
                            // Each entry maps an ordered pair of item types to a spacing rule. For
                            // example, put(500, 504, ...) gives 120 dp to that pair, and put(500,
                            // 520, ...) gives zero.
                            put(500, -101, SpacingDecoration.SpacingRule(20.dpToPx()))
                            put(503, -101, SpacingDecoration.SpacingRule(34.dpToPx()))
                            put(502, -101, SpacingDecoration.SpacingRule(34.dpToPx()))
                            put(501, -101, SpacingDecoration.SpacingRule(34.dpToPx()))
                            put(500, 504, SpacingDecoration.SpacingRule(120.dpToPx()))
                            put(520, 504, SpacingDecoration.SpacingRule(120.dpToPx()))
                            put(500, 520, SpacingDecoration.SpacingRule(0.dpToPx()))
                        },
                        false
                    )
                )
                // All four listeners get every scroll event, in the order they are added here.
                addOnScrollListener(FeedScrollListener(this@coordinator))
                addOnScrollListener(this@coordinator.scrollListener)
                addOnScrollListener(this@coordinator.pageScrollListener)
                addOnScrollListener(feedFilterOverlayViewScrollListener)
            }
            // The fixed tab list takes the coordinator's tabAdapter and has no item animator, like
            // the feed list.
            tabAdapter.let { adapter ->
                bindingProvider().fixedCategoryTabRecyclerView.run {
                    this.adapter = adapter
                    itemAnimator = null
                    addOnItemTouchListener(ItemTouchBlocker())
                }
            }
            bindingProvider().refreshLayout.run {
                // A pull-to-refresh passes isManualRefresh = true. Scroll-driven calls go through
                // scrollListener with dy instead.
                setOnRefreshListener {
                    this@coordinator.feedListViewModel.onRefreshed(isManualRefresh = true)
                }
            }
        }

        // Every new feed state goes to feedItemAdapter, which reaches the views only through its
        // binding provider.
        feedItemAdapter.let { adapter ->
            feedListViewModel.feedState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(adapter::collectFeedItemState)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        productCartAdapter.let { adapter ->
            feedListViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(adapter::collectProductCart)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // A missing argument falls back to an empty string instead of null. Only FOLLOWING turns
        // on the four collectors below.
        if (FeedTab.fromString(arguments?.getString("tabType") ?: "") ==
            FeedTab.FOLLOWING
        ) {
            feedListViewModel.logEventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { logEvent ->
                    feedAdapter.collectLogEvents(logEvent)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            valnoLioSharedViewModel.gripperList
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { list ->
                    feedAdapter.collectGripperList(list)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            valnoLioSharedViewModel.expandedEvents
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { expanded ->
                    feedAdapter.collectExpanded(expanded)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            valnoLioSharedViewModel.gripperUpdates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { list ->
                    feedAdapter.collectGripperUpdates(list)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        // Tab selection is collected for every tab type, not only the following tab.
        feedTabSharedViewModel.tabSelection
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isScrollEnabled ->
                feedAdapter.collectTabSelection(isScrollEnabled)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * When a section changes, the callback scrolls up one pixel and then down one pixel. The net
     * offset is zero, but each call can dispatch scroll events, so the listeners recompute without
     * the list visibly moving.
     */
    private val sectionAdapter by lazy {
        SectionAdapter(
            object : SectionAdapter.Callback {
                override fun onSectionChanged() {
                    requireBinding.feedRecyclerView.run {
                        scrollBy(0, -1)
                        scrollBy(0, 1)
                    }
                }
            }
        )
    }

    /**
     * Built on first use through feedCoordinator. The fragment itself is passed as the last
     * argument.
     */
    private val feedPresenter by lazy {
        FeedPresenter(
            feedAdapter,
            sectionAdapter,
            feedListViewModel,
            feedListViewModel.feature,
            feedListViewModel.localization,
            itemClickHandler,
            feedListViewModel::onShowPlayerClicked,
            feedListViewModel::onShowPlayerClickedWithProductReview,
            feedListViewModel::onTaggedProductInfoViewClicked,
            feedListViewModel::onOtherProductListClicked,
            feedListViewModel.refreshCount,
            valnoLioSharedViewModel.pagerActiveIndex,
            feedListViewModel.refreshing,
            this,
        )
    }

    /**
     * The binding is passed as a provider, not a value, so the coordinator always reads the
     * current view's binding.
     */
    private val feedCoordinator by lazy {
        FeedCoordinator(
            { requireBinding },
            feedPresenter,
            sectionAdapter,
            pageScrollListener,
            feedListViewModel,
            scrollListener,
            loadMoreAdapter,
        )
    }

    /**
     * The fragment manager, context, lifecycle owner and activity are resolved at call time.
     * requireContext and requireActivity throw if the fragment is not attached.
     */
    private val dialogCoordinator by lazy {
        DialogCoordinator(
            { childFragmentManager },
            { requireContext() },
            feedListViewModel,
            feedProductListAndCartDialogCreator,
            { viewLifecycleOwner },
            { requireActivity() },
        )
    }

    /**
     * Built at construction, but feedAdapter is only touched when a click arrives. Only
     * FeedItem.Content positions log an impression with source "user"; the safe cast drops every
     * other item type.
     */
    private val itemClickHandler = ItemClickHandler { position ->
        (feedAdapter.getItem(position) as? FeedItem.Content)?.let { feedItem ->
            feedListViewModel.sendImpressionLog(
                feedId = feedItem.id,
                source = "user",
                contentsShareData = ContentsShareData(
                    position = position,
                    contentId = feedItem.data.id
                )
            )
        }
    }

    private val feedItemAdapter by lazy {
        FeedItemAdapter { requireBinding }
    }

    /**
     * Every scroll passes its vertical delta to onRefreshed. The non-lazy listeners already exist
     * when the lazy coordinator reads them.
     */
    private val scrollListener = object : EndlessScrollListener(0) {
        override fun onScroll(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            feedListViewModel.onRefreshed(dy)
        }
    }

    /**
     * Shared by the presenter and the following-tab collectors, so both act on one adapter
     * instance.
     */
    private val feedAdapter by lazy {
        FeedAdapter(feedListViewModel)
    }
    private val productCartAdapter by lazy {
        ProductCartAdapter(
            { childFragmentManager },
            { viewLifecycleOwner },
            { requireContext() },
            customViewModel,
            commonBrabeLiaViewModel,
            feedSharedViewModel,
            feedListNavigatorViewModel,
            dialogCoordinator,
        )
    }

    /**
     * The load-more adapter gets the timeout and providers for the binding and the view model, so
     * both are read when needed.
     */
    private val loadMoreAdapter by lazy {
        LoadMoreAdapter(
            REFRESH_TIMEOUT,
            { requireBinding },
            { feedListViewModel },
        )
    }

    /**
     * Every scroll state change, such as from dragging to idle, asks the view model to update the
     * displayed feed.
     */
    private val pageScrollListener = object : ScrollStateListener() {
        override fun onStateChanged(recyclerView: RecyclerView, newState: Int) {
            feedListViewModel.setDisplayedFeed()
        }
    }

    companion object {
        /**
         * Refresh timeout of three seconds, passed to LoadMoreAdapter.
         */
        private val REFRESH_TIMEOUT = 3.seconds
    }
}
