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
import app.util.orTrue
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel
import co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FeedFollowingListBinding
import app.personalinfo.UiEventHandler
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.navigation.fragment.findNavController
import navigator.FeedNavigator
import presenter.FeedFollowingListPresenter
import app.following.presenter.RallaVexPresenter as FeedFollowingPresenter
import app.scheme.viewmodel.SchemeViewModel
import app.recycler.scroll.ImpressionTrackingListener
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleRangeScrollListener
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.common2.dp
import uiutil.findParentHost
import uiutil.findRootHost
import viewtype.ViewTypeHolder
import viewtype.ViewTypeScrollListener
import app.grid.viewtype.ViewTypeSpanSizeLookup

/**
 * 팔로잉하는 유저들의 피드를 싣고 표시해주는 프래그먼트입니다.
 */
@AndroidEntryPoint
class RallaVexListFragment : Hilt_RallaVexListFragment() {

    @Inject
    lateinit var feedNavigator: FeedNavigator

    private var _binding: FeedFollowingListBinding? = null

    /**
     * Throws when read outside onCreateView..onDestroyView, so the lazy helpers below take
     * this::binding as a provider and read it late rather than capturing a view.
     */
    private val binding: FeedFollowingListBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot = false because the fragment manager attaches the returned
        // root to the container itself.
        _binding = FeedFollowingListBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the binding never outlives the view; any access
        // through binding after this point fails in requireNotNull.
        _binding = null
    }

    private val viewModel: RallaVexListViewModel by viewModels()

    private val sharedViewModel: FeedSharedViewModel by activityViewModels()
    private val valnoLioSharedViewModel: ValnoLioSharedViewModel by activityViewModels()

    private val navigatorViewModel: FeedListNavigatorViewModel by activityViewModels()

    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()
    private val schemeViewModel : SchemeViewModel by activityViewModels()

    private val productListFactory : FeedProductListAndCartDialogFactory by lazy {
        FeedProductListAndCartDialogFactory(
            ::requireContext,
            this::findNavController,
            this::findParentHost,
            this::findRootHost
        )
    }

    private val gripperProfileNavigator by lazy {
        GripperProfileNavigator(::requireContext, this::findNavController)
    }


    private val viewHolderFactory by lazy {
        FeedViewHolderFactory(productListFactory, gripperProfileNavigator)
    }

    private val itemClickHandler by lazy {
        FeedItemClickHandler(
            viewModel,
            sharedViewModel,
            navigatorViewModel,
            schemeViewModel,
            valnoLioSharedViewModel
        )
    }

    /**
     * Reads feedAdapter and the three scroll listeners, so its first access (in onViewCreated)
     * must come after those properties are initialised; the listeners are plain properties and are
     * built at construction.
     */
    private val viewTypeHolder : ViewTypeHolder by lazy {
        ViewTypeHolder(
            this::binding,
            feedAdapter,
            impressionTrackingListener,
            pagingScrollListener,
            idleLoadScrollListener
        )
    }

    private val feedAdapter by lazy { FeedAdapter(viewHolderFactory, itemClickHandler) }

    private val presenter: FeedFollowingPresenter by lazy {
        FeedFollowingPresenter(this::binding)
    }
    private val listPresenter: FeedFollowingListPresenter by lazy {
        FeedFollowingListPresenter(feedNavigator, toastViewModel, viewTypeHolder)
    }

    private val impressionTrackingListener = ImpressionTrackingListener( UiEventHandler(this) )

    private val pagingScrollListener: RecyclerView.OnScrollListener = object :
        VisibleRangeScrollListener(0) {
        override fun onVisibleRangeChanged(
            recyclerView: RecyclerView,
            firstPosition: Int,
            lastPosition: Int
        ) {
            // Only the last visible position is passed on; the first is not used here.
            viewModel.onVisibleItemPositionChanged(lastPosition)
        }
    }

    private val idleLoadScrollListener: RecyclerView.OnScrollListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            // Asks for the next page only when pagingJob is null or q() returns true, so a page
            // request is not stacked on top of one already running.
            if(viewModel.pagingJob?.q().orTrue()){ viewModel.onLastItemVisible() }
        }
    }

    // Spacing between adjacent view types, with a fallback lookup
    private fun RecyclerView.setupViewTypeItemDecorations(){
        // Spacing keyed by the (upper view type, lower view type) pair; for example a 513 item
        // followed by another 513 item is separated by 34dp.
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
                // A lower type of -1 sets the gap after a 516 item when it has no matching
                // neighbour.
                putSpaceInfo(516, -1, SpaceInfo(30.dp))
                putSpaceInfo(521, 503, SpaceInfo(13.dp))
                putSpaceInfo(503, -101, SpaceInfo(34.dp))
                putSpaceInfo(502, -101, SpaceInfo(34.dp))
                putSpaceInfo(501, -101, SpaceInfo(34.dp))
            }

        // Passed second to GridSpacingItemDecoration, so these values apply to pairs absent from
        // gridSpaceSpanLookup; -1 stands for either side of a 513 item with no matching neighbour
        // (16dp), with 12dp between two 513 items.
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
        with( viewTypeHolder ){

            bindingProvider().feedRecyclerView.apply {

                adapter = viewTypeHolder.adapter
                // Item change animations are turned off for this list.
                itemAnimator = null
                (layoutManager as GridLayoutManager).spanSizeLookup =
                    ViewTypeSpanSizeLookup(viewTypeHolder)

                // Called on every view creation; the previous view's RecyclerView is discarded
                // with the view, so decorations do not pile up.
                setupViewTypeItemDecorations()

                // All listeners are registered on each new view, since the RecyclerView from a
                // previous view is gone after onDestroyView.
                addOnScrollListener(ViewTypeScrollListener(viewTypeHolder))
                addOnScrollListener(viewTypeHolder.impressionListener)
                addOnScrollListener(viewTypeHolder.visibleRangeListener)
                addOnScrollListener(viewTypeHolder.scrollToBottomListener)

            }

            bindingProvider().refreshLayout.setOnRefreshListener { refresh() }
        }

        // Collection runs only while the view is at least STARTED and stops with
        // viewLifecycleOwner, so the presenters never touch a binding that has been cleared.
        viewModel.feedStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(presenter::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.navigationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(listPresenter::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.recommendFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { recommendation ->
                if( recommendation == null ) return@onEach
                sharedViewModel.resetRecommendation()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        valnoLioSharedViewModel.refreshes
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { value ->
                if( value != true ) return@onEach

                viewModel.onRefreshed()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        valnoLioSharedViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                viewModel.onRecommendEvent(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        valnoLioSharedViewModel.actions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // requireItemView is called on the adapter while the view is STARTED, when the
                // RecyclerView holding it is attached.
                it.invoke(viewTypeHolder.adapter.requireItemView())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    companion object {
        private val DEFAULT_DELAY = 3.seconds
    }

}
