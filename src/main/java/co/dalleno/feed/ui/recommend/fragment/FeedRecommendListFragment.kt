/*
 * Shows a recommended feed in a refreshable list with a main RecyclerView and a second
 * RecyclerView for a fixed category tab. Both take their adapters from a FeedVisibilityController
 * built around a FollowingFeedAdapter and a header adapter. Scroll, dwell and bottom-reached
 * listeners pass positions and items to FeedRecommendListViewModel. Its uiState and uiEvent flows,
 * plus two channels from FeedTabSharedViewModel, are collected while the view is at least STARTED
 * and routed to a binding holder, a dependencies object or back into the view model. The lazy
 * helpers read the view through ::binding, so they work only between onCreateView and
 * onDestroyView.
 */
package co.dalleno.feed.ui.recommend.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import app.feed.recommend.FeedVisibilityController
import app.feed.recommend.FixedTabScrollListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding8.RefreshListBinding as FragmentFeedRecommendListBinding
import feed.recommend.RecommendAdapter as FeedRecommendListHeaderAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.product.factory.FeedProductListAndCartDialogFactory
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import app.scheme.viewmodel.SchemeViewModel
import app.recycler.scroll.VisibleItemImpressionTracker
import app.feed.model.FeedAdapterModel
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleRangeScrollListener
import app.list.click.ImageTouchListener
import app.common2.dpToPx as dp
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeOnPauseFragmentManager
import story.dialog.StoryDialogNavigator
import app.following.feed.FollowingFeedAdapter
import following.list.FollowingAdapter
import app.recycler.scroll.ImpressionTrackingListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Hilt injects dialogFactory through the Hilt_FeedRecommendListFragment base during attach, before
 * any view exists, so the lazy dialogNavigator can read it.
 */
@AndroidEntryPoint(Fragment::class)
class FeedRecommendListFragment() : Hilt_FeedRecommendListFragment()
{
	// member
	private val sharedViewModel: FeedSharedViewModel by activityViewModels()
	private val navigatorViewModel: FeedListNavigatorViewModel by activityViewModels()
	private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
	private val tabSharedViewModel: FeedTabSharedViewModel by activityViewModels()
	/**
	 * Only this view model is scoped to the fragment; the other view models are shared with
	 * everything else in the same activity.
	 */
	private val recommendViewModel: FeedRecommendListViewModel by viewModels()
	private val statusViewModel: SchemeViewModel by activityViewModels()
	private var _binding: FragmentFeedRecommendListBinding? = null
	/**
	 * Throws IllegalArgumentException when read before onCreateView or after onDestroyView,
	 * because _binding is null then.
	 */
	private val binding get() = requireNotNull(_binding)
	@Inject
	lateinit var dialogFactory: FeedProductListAndCartDialogFactory

	companion object
	{
		// Passed to the tracker as 3000 milliseconds.
		val REFRESH_DELAY = 3.seconds
	}

	// listener
	// An item that stays in view for REFRESH_DELAY is reported to the view model once.
	private val refreshController = VisibleItemImpressionTracker<FeedAdapterModel>(
		REFRESH_DELAY.inWholeMilliseconds,
		{ viewLifecycleOwner.lifecycleScope },
	) { (item, position) -> if (item != null) recommendViewModel.onItemSelected(item, position) }
	private val scrollListener = object: VisibleRangeScrollListener(0)
	{
		override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int) {
			// Only the last visible position is forwarded; firstPosition is ignored.
			recommendViewModel.onVisibleItemPositionChanged(lastPosition)
		}
	}

	/**
	 * One instance serves both recommendAdapter and feedAdapter, so filter clicks from either go
	 * through onFilterSelected.
	 */
	private val headerAdapter by lazy { FeedRecommendListHeaderAdapter(::onFilterSelected) }
	private val recommendAdapter by lazy {
		FollowingFeedAdapter(
			FollowingAdapter(recommendViewModel),
			headerAdapter,
			null,
			null,
			recommendViewModel,
			recommendViewModel.soundToggleFlow,
			recommendViewModel.focusedPositionFlow,
			ImpressionTrackingListener { },
			MutableStateFlow(0),
			emptyFlow(),
			emptyFlow(),
			this,
		)
	}
	/**
	 * Lazy is needed because this refers to scrollStateListener, which is declared further down.
	 * Eager initialization would capture it while still null. First access happens in
	 * setupListAdapter, after construction.
	 */
	private val feedAdapter by lazy {
		FeedVisibilityController(
			::binding,
			recommendAdapter,
			headerAdapter,
			scrollStateListener,
			recommendViewModel,
			scrollListener,
			refreshController,
		)
	}
	private val bindingHolder by lazy {
		RecommendListBindingHolder(::binding)
	}
	private val dialogNavigator by lazy {
		StoryDialogNavigator(
			::requireContext,
			this::findNavController,
			recommendViewModel,
			dialogFactory,
			::removeOnPauseFragmentManager,
			::hideOnUserStayPauseFragmentManager,
			::getChildFragmentManager,
		)
	}
	/**
	 * Building this forces dialogNavigator, which needs the injected dialogFactory.
	 */
	private val dependencies by lazy {
		RecommendListDependencies(
			::binding,
			::requireContext,
			this::findNavController,
			statusViewModel,
			toastViewModel,
			sharedViewModel,
			navigatorViewModel,
			dialogNavigator,
		)
	}
	private val scrollStateListener = object: ScrollToBottomListener()
	{
		override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
			// The base behavior runs first, then the view model is asked for more items.
			super.onReachedEnd(recyclerView, position)
			recommendViewModel.onBottomReached()
		}
	}

	// method - lifecycle
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToParent is false because the fragment manager adds the returned view to the
		// container.
		_binding = FragmentFeedRecommendListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// The adapters are fragment-lifetime lazy objects. Detaching them before the view is
		// dropped keeps them from holding the destroyed RecyclerViews.
		binding.recyclerView.adapter = null
		binding.secondRecycler.adapter = null
		super.onDestroyView()
		// Cleared after super so nothing in super's teardown sees a null binding.
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Views and adapters are wired before collection starts, so the first emitted state lands
		// on a ready list.
		setupViews()
		collectViewModelStates()
	}

	// method - view
	private fun setupViews() {
		setupListAdapter()
		setupSecondRecycler()
		setSwipeRefreshListener()
	}

	private fun setupListAdapter() {
		binding.recyclerView.apply {
			adapter = feedAdapter.feedAdapter
			// Disables the default change animations when items update.
			itemAnimator = null
			setupRecommendItemDecoration()
			setupCommonListener()
		}
	}

	private fun setupSecondRecycler() {
		binding.secondRecycler.apply {
			adapter = feedAdapter.fixedCategoryTabAdapter
			itemAnimator = null
			addOnItemTouchListener(ImageTouchListener())
		}
	}

	private fun setSwipeRefreshListener() {
		binding.refreshLayout.setOnRefreshListener() {
			recommendViewModel.refreshAll()
			// The spinner is hidden at once rather than waiting for refreshAll to finish.
			binding.refreshLayout.isRefreshing = false
		}
	}

	// method - callback
	private fun onFilterSelected(viewId: String, filterId: Long, position: Int, badgeType: Int) {
		// Jumps to the top first so the filtered list is shown from its first item.
		binding.recyclerView.scrollToPosition(0)
		recommendViewModel.onFilterSelected(viewId, filterId, position, badgeType)
	}

	// method - view - setup extensions
	private fun RecyclerView.setupRecommendItemDecoration() {
		// spacing keyed by (view type, previous view type)
		val spaceLookup = GridSpaceLookup().apply {
			// For example, an item of type 500 after type 504 gets 120dp, but after type 520 it
			// gets 0dp.
			putSpaceInfo(
				500, -101,
				SpacingItemDecoration.SpaceInfo(20.dp)
			)
			putSpaceInfo(503, -101, SpacingItemDecoration.SpaceInfo(34f.dp))
			putSpaceInfo(502, -101, SpacingItemDecoration.SpaceInfo(34f.dp))
			putSpaceInfo(501, -101, SpacingItemDecoration.SpaceInfo(34f.dp))
			putSpaceInfo(
				500, 504,
				SpacingItemDecoration.SpaceInfo(120f.dp)
			)
			putSpaceInfo(
				520, 504,
				SpacingItemDecoration.SpaceInfo(120f.dp)
			)
			putSpaceInfo(
				500, 520,
				SpacingItemDecoration.SpaceInfo(0.dp)
			)
		}
		// Pairs not listed here get no spacing entry from this lookup.
		addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(spaceLookup, false))
	}

	private fun RecyclerView.setupCommonListener() {
		// RecyclerView calls scroll listeners in the order they are added, so
		// FixedTabScrollListener runs before the three feedAdapter listeners on every scroll.
		addOnScrollListener(FixedTabScrollListener(feedAdapter))
		addOnScrollListener(feedAdapter.onVisibleItemPositionWatchListener)
		addOnScrollListener(feedAdapter.onFeedVisibleItemPositionChangeListener)
		addOnScrollListener(feedAdapter.onFeedListLastVisibleListener)
	}

	// method - viewModel - collect
	private fun collectViewModelStates() {
		collectUiState()
		collectUiEvent()
		collectUiEventFromFeedTab()
		collectUiEventToParent()
	}

	private fun collectUiState() {
		// Collection is cancelled below STARTED and restarted when the view returns to STARTED,
		// always within the view lifecycle scope.
		recommendViewModel.uiState
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
			.onEach(bindingHolder::onChanged)
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun collectUiEvent() {
		recommendViewModel.uiEvent
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
			.onEach(dependencies::onReceived)
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun collectUiEventFromFeedTab() {
		// receiveAsFlow hands each element to a single collector. Elements sent while this view is
		// stopped stay unreceived until collection resumes. Null codes are dropped.
		tabSharedViewModel.firstChannel.receiveAsFlow()
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
			.onEach { code -> code?.let { recommendViewModel.sendTag(it) } }
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun collectUiEventToParent() {
		// A non-null index is passed to setScrollToPosition and a null one is skipped. Like the
		// tab channel above, each element is consumed once.
		tabSharedViewModel.secondChannel.receiveAsFlow()
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
			.onEach { index -> index?.let(recommendViewModel::setScrollToPosition) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
