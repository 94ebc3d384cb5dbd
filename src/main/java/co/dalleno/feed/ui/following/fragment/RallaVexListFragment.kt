/*
 * Shows a grid feed of followed users' content in a swipe-to-refresh RecyclerView, with several
 * adapters combined into one FollowingFeedAdapter. Scroll, impression and refresh events from the
 * list go to the fragment-scoped RallaVexListViewModel. Its feedStateFlow is drawn by
 * RallaVexPresenter, and its navigationFlow is handled by RallaVexListPresenter, both only while
 * the view is at least STARTED. Helpers are built lazily and get binding, context and nav
 * controller as function references, so they read the current view each time rather than one
 * captured at construction.
 */
package co.dalleno.feed.ui.following.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product.factory.FeedProductListAndCartDialogFactory
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FeedFollowingListBinding
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import app.following.presenter.RallaVexPresenter
import app.scheme.viewmodel.SchemeViewModel
import analytics.AnalyticsEvent
import app.feed.model.FeedAdapterModel
import app.feed.shorts.RallaVexAdapter
import app.following.feed.FollowingFeedAdapter
import app.following.list.FollowingListAdapter
import app.navigation2.FeedAction
import app.recycler.scroll.ImpressionTrackingListener
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleItemImpressionTracker
import app.recycler.scroll.VisibleRangeScrollListener
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.common2.dp
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import app.grid.viewtype.ViewTypeSpanSizeLookup
import following.list.FollowingAdapter
import followinglist.FollowingListUiBinder
import rallavex.RallaVexListPresenter
import story.dialog.StoryDialogNavigator

/**
 * 팔로잉하는 유저들의 피드를 싣고 표시해주는 프래그먼트입니다.
 */
@AndroidEntryPoint
class RallaVexListFragment : Hilt_RallaVexListFragment() {

    /**
     * Field-injected by Hilt and only handed on to StoryDialogNavigator.
     */
    @Inject
    lateinit var feedProductListAndCartDialogCreator: FeedProductListAndCartDialogFactory

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FeedFollowingListBinding? = null

    /**
     * Throws IllegalArgumentException if read while no view exists, for example from a late
     * callback after onDestroyView.
     */
    private val binding: FeedFollowingListBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FeedFollowingListBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding lets the old view hierarchy
        // be released.
        _binding = null
    }

    /**
     * Scoped to this fragment, while the activityViewModels below are shared with other fragments
     * of the same activity.
     */
    private val viewModel: RallaVexListViewModel by viewModels()

    private val feedSharedViewModel: FeedSharedViewModel by activityViewModels()
    private val valnoLioSharedViewModel: ValnoLioSharedViewModel by activityViewModels()

    private val feedListNavigatorViewModel: FeedListNavigatorViewModel by activityViewModels()

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val schemeViewModel : SchemeViewModel by activityViewModels()

    /**
     * All three child adapters share the same view model and are passed together into
     * followingFeedAdapter.
     */
    private val followingAdapter by lazy { FollowingAdapter(viewModel) }
    private val followingListAdapter by lazy { FollowingListAdapter(viewModel) }
    private val rallaVexAdapter by lazy { RallaVexAdapter(viewModel) }

    /** A followed user's card in the user row reports its first sighting. */
    private val impressionTrackingListener = ImpressionTrackingListener { position ->
        val userItem = followingAdapter.items[position] as? FeedAction.FollowingUser ?: return@ImpressionTrackingListener
        // Items at this position that are not FollowingUser are ignored by the safe cast; the
        // position must be a valid index into followingAdapter.items.
        viewModel.onFollowingItemClick(userItem.viewId, "user", AnalyticsEvent(index = position, itemUserId = userItem.user.userId))
    }

    private val scrollToBottomListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            // The base implementation runs first, then the view model is told the end of the list
            // was reached.
            super.onReachedEnd(recyclerView, position)
            viewModel.onLastItemVisible()
        }
    }

    private val visibleRangeScrollListener = object : VisibleRangeScrollListener(0) {
        override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int) {
            // Only the last visible position is forwarded; firstPosition is not used.
            viewModel.onVisibleItemPositionChanged(lastPosition)
        }
    }

    /** A row that stays in view for IMPRESSION_INTERVAL is reported to the view model once. */
    private val impressionTracker by lazy {
        // The interval is given in milliseconds, so 3 seconds becomes 3000. The scope is supplied
        // as a lambda and read when needed, so it is always the current view's lifecycle scope.
        // Reports with a null item are dropped.
        VisibleItemImpressionTracker<FeedAdapterModel>(
            IMPRESSION_INTERVAL.inWholeMilliseconds,
            { viewLifecycleOwner.lifecycleScope },
        ) { (item, position) -> if (item != null) viewModel.onFollowingItemClick(item, position) }
    }

    /**
     * Lazy so that the view model's flows and the listeners are read on first use in
     * onViewCreated. The gripper slot is null on this list.
     */
    private val followingFeedAdapter by lazy {
        // valnoLioSharedViewModel.signals is mapped to Unit, so the adapter learns only that a
        // signal arrived, not its value.
        FollowingFeedAdapter(
            followingAdapter,
            null,
            followingListAdapter,
            rallaVexAdapter,
            viewModel,
            viewModel.soundToggleFlow,
            viewModel.focusedPositionFlow,
            impressionTrackingListener,
            viewModel.valnoLioPosition,
            valnoLioSharedViewModel.signals.map { },
            viewModel.isValnoLioFollowed,
            this,
        )
    }

    private val uiBinder by lazy {
        // ::binding is a property reference, so the binder, which lives as long as the fragment,
        // always reaches the binding of the current view.
        FollowingListUiBinder(
            ::binding,
            followingFeedAdapter,
            scrollToBottomListener,
            viewModel,
            visibleRangeScrollListener,
            impressionTracker,
        )
    }

    /**
     * Renders each feedStateFlow value, as wired in onViewCreated.
     */
    private val viewBinder by lazy { RallaVexPresenter(::binding) }

    private val storyDialogNavigator by lazy {
        // Context, nav controller and fragment managers are passed as references and resolved at
        // call time, so they are only valid while the fragment is attached.
        StoryDialogNavigator(
            ::requireContext,
            this::findNavController,
            viewModel,
            feedProductListAndCartDialogCreator,
            ::removeOnPauseFragmentManager,
            ::hideOnUserStayPauseFragmentManager,
            ::getChildFragmentManager,
        )
    }

    private val presenter by lazy {
        // Receives navigationFlow events and routes them through the shared activity view models
        // and storyDialogNavigator.
        RallaVexListPresenter(
            ::binding,
            ::requireContext,
            this::findNavController,
            schemeViewModel,
            toastViewModel,
            feedSharedViewModel,
            feedListNavigatorViewModel,
            storyDialogNavigator,
        )
    }

    // Spacing between adjacent view types, with a fallback lookup
    private fun RecyclerView.setupViewTypeItemDecorations(){
        // Entries are keyed by an ordered pair of view types. The same pair can appear in both
        // tables with different sizes: 513 then 513 is 34 dp here but 12 dp in gridLookupDefault,
        // and GridSpacingItemDecoration decides which one applies.
        val gridSpaceSpanLookup = GridSpaceLookup()
            .apply {
                putSpaceInfo(7, 521, SpaceInfo(13.dp))
                putSpaceInfo(7, 504, SpaceInfo(190.dp))
                putSpaceInfo(520, 504, SpaceInfo(120.dp))
                putSpaceInfo(521, 513, SpaceInfo(13.dp))
                putSpaceInfo(513, 513, SpaceInfo(34.dp))
                putSpaceInfo(513, 516, SpaceInfo(40.dp))
                putSpaceInfo(516, 513, SpaceInfo(40.dp))
                putSpaceInfo(513, 515, SpaceInfo(40.dp))
                putSpaceInfo(515, 513, SpaceInfo(40.dp))
                putSpaceInfo(521, 515, SpaceInfo(13.dp))
                putSpaceInfo(515, 516, SpaceInfo(60.dp))
                putSpaceInfo(516, -1, SpaceInfo(30.dp))
                putSpaceInfo(521, 503, SpaceInfo(13.dp))
                putSpaceInfo(503, -101, SpaceInfo(34.dp))
                putSpaceInfo(502, -101, SpaceInfo(34.dp))
                putSpaceInfo(501, -101, SpaceInfo(34.dp))
            }

        val gridLookupDefault = GridSpaceLookup()
            .apply {
                putSpaceInfo(
                    -1,
                    513,
                    SpaceInfo(16.dp)
                )
                putSpaceInfo(
                    513,
                    513,
                    SpaceInfo(12.dp)
                )
                putSpaceInfo(
                    513,
                    -1,
                    SpaceInfo(16.dp)
                )
            }

        // Runs once per onViewCreated on a freshly inflated RecyclerView, so decorations do not
        // pile up across view recreation.
        addItemDecoration(
            GridSpacingItemDecoration(
                gridSpaceSpanLookup,
                gridLookupDefault,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast below requires the layout to give the RecyclerView a GridLayoutManager; any
        // other layout manager throws ClassCastException.
        binding.feedRecyclerView.apply {
            adapter = uiBinder.adapter
            // Without an item animator, item updates are applied immediately, with no change
            // animations.
            itemAnimator = null
            (layoutManager as GridLayoutManager).spanSizeLookup = ViewTypeSpanSizeLookup(uiBinder)

            setupViewTypeItemDecorations()

            // All four listeners come from uiBinder, which was built with the scroll and
            // impression listeners declared above.
            addOnScrollListener(uiBinder.onCenterItemListener)
            addOnScrollListener(uiBinder.onVisibleItemPositionWatchListener)
            addOnScrollListener(uiBinder.onFeedVisibleItemPositionChangeListener)
            addOnScrollListener(uiBinder.onFeedListLastVisibleListener)
        }

        // A swipe only notifies the view model; the refresh indicator is not stopped here.
        binding.refreshLayout.setOnRefreshListener { viewModel.onRefreshed() }

        // Collection pauses when the view drops below STARTED and restarts on return, and launchIn
        // on the view lifecycle scope cancels it when the view is destroyed.
        viewModel.feedStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewBinder::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Navigation events are handled only while STARTED, so dialogs and navigation are never
        // started from a stopped view.
        viewModel.navigationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(presenter::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * How long a row must stay visible before impressionTracker reports it.
         */
        val IMPRESSION_INTERVAL = 3.seconds
    }

}
