/*
 * Shows a refreshable story list in a RecyclerView and reports list activity to
 * StoryDetailViewModel. onViewCreated wires a StoryFeedAdapter whose callbacks all go to the
 * listener holder's event receiver, and adds three scroll listeners that report reaching the end,
 * visible range changes and debounced item impressions. While the view is at least STARTED, it
 * sends the view model's state to StoryDetailUiStateHandler, its events to
 * StoryDetailViewModelHolder, and the shared page selection to onPageSelectedChanged. The binding
 * exists only between onCreateView and onDestroyView, and the helpers read it through a property
 * reference at each use.
 */
package co.dalleno.story.ui.detail.fragment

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
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.story.feed.StoryFeedAdapter
import app.storydetail.callbacks.ClickDispatcher
import detailbinder.RefreshDispatcher
import app.storydetail.callbacks.StoryDetailListenerHolder
import detailhandler.StoryDetailUiStateHandler
import app.storydetail.StoryDetailViewModelHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleItemImpressionTracker
import androidx.navigation.fragment.findNavController
import story.model.StoryDetailAndSuggestionListItem
import app.recycler.scroll.VisibleRangeScrollListener
import sharedstate.SharedStateViewModel
import kotlin.time.Duration.Companion.seconds

@AndroidEntryPoint
class StoryDetailFragment : Hilt_StoryDetailFragment() {

    companion object {
        const val NO_POSITION = 0
        /**
         * Passed to the impression tracker as 3000 milliseconds.
         */
        val SCROLL_DEBOUNCE = 3.seconds
    }

    /**
     * Backing field that is null whenever no view exists.
     */
    private var _binding: RefreshListBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding: RefreshListBinding
        get() = requireNotNull(_binding)

    /**
     * These three are scoped to the activity, so other fragments in the same activity get the same
     * instances.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val sharedViewModel by activityViewModels<StorySharedViewModel>()
    private val sharedStateViewModel by activityViewModels<SharedStateViewModel>()
    private val viewModel by viewModels<StoryDetailViewModel>()
    /**
     * Keeps the base class behaviour through super, then reports the end of the list; the view
     * model call takes no position.
     */
    private val scrollStateListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            onListLastVisible(position)
        }
    }
    private val scrollListener = object : VisibleRangeScrollListener(0) {
        // Only the last visible position is passed on.
        override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstPosition: Int, lastPosition: Int) {
            onVisibleChanged(lastPosition)
        }
    }

    /**
     * Lazy because the scope lambda reads viewLifecycleOwner, which exists only once a view has
     * been created; the lambda resolves the scope when it is used, not when the tracker is built.
     * Null items are skipped, so only non-null items reach onItemImpressed.
     */
    private val visibleItemPositionWatchListener by lazy {
        VisibleItemImpressionTracker<StoryDetailAndSuggestionListItem>(SCROLL_DEBOUNCE.inWholeMilliseconds, { viewLifecycleOwner.lifecycleScope }) { (item, position) ->
            item?.let { viewModel.onItemImpressed(it, position) }
        }
    }

    // Bundles the binding access, the event receiver and the scroll listeners of the story list
    private val listenerHolder by lazy {
        StoryDetailListenerHolder(
            ::binding,
            viewModel,
            scrollStateListener,
            scrollListener,
            visibleItemPositionWatchListener
        )
    }
    private val storyDetailUiStateHandler by lazy { StoryDetailUiStateHandler(::binding) }
    /**
     * Lazy because requireContext throws before the fragment is attached; the NavController is
     * looked up through a function reference only when it is needed.
     */
    private val detailViewModelHolder by lazy {
        StoryDetailViewModelHolder(requireContext(), viewModel, toastViewModel, childFragmentManager, sharedViewModel, this::findNavController)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // view itself.
        _binding = RefreshListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it from holding on to
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first read here creates the holder and the impression tracker.
        val provider = listenerHolder
        val bindingProvider = provider.bindingProvider
        val eventReceiver = provider.viewEventReceiver
        val feedAdapter = StoryFeedAdapter(
            eventReceiver::onItemHidden,
            eventReceiver::onTagClicked,
            eventReceiver::onItemMoved,
            eventReceiver::onListUpdated,
            eventReceiver::onPageChanged,
            eventReceiver::onItemShared,
            eventReceiver::onItemRemoved,
            eventReceiver::onThumbnailLoaded,
            eventReceiver::onCoverLoaded,
            eventReceiver::onItemLoaded,
            eventReceiver::onItemSaved,
            eventReceiver::onItemLiked,
            eventReceiver::onCommentsLoaded,
            eventReceiver::onUserClicked,
        )

        val rv = bindingProvider.invoke().recyclerView
        // With no item animator, list updates are drawn straight away without change animations.
        rv.itemAnimator = null
        rv.adapter = feedAdapter
        // The listeners are fields of the fragment, so each newly created RecyclerView gets the
        // same listener objects.
        rv.addOnScrollListener(provider.lastVisibleListener)
        rv.addOnScrollListener(provider.visibleChangedListener)
        rv.addOnScrollListener(provider.visibleItemPositionWatchListener)
        bindingProvider.invoke().backButton.setOnClickListener(ClickDispatcher(provider, 0))
        bindingProvider.invoke().refreshLayout.setOnRefreshListener(RefreshDispatcher(provider, 0))

        // Collection pauses when the view lifecycle drops below STARTED and resumes when it
        // returns. The job is cancelled when the view is destroyed, because it runs in the view
        // lifecycle scope.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(storyDetailUiStateHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(detailViewModelHolder::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        sharedStateViewModel.pageSelectedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { onPageSelectedChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onListLastVisible(position: Int) {
        viewModel.onListLastVisible()
    }

    private fun onVisibleChanged(position: Int) {
        viewModel.onVisibleChanged(position)
    }

    /**
     * Pages are shifted down by one. For example, (1, 3) gives position 2 and reaches the view
     * model. (1, 1) gives 0 and is ignored, and (null, 3) or (2, 3) are ignored because the
     * previous page is not 1.
     */
    fun onPageSelectedChanged(pair: Pair<Int?, Int>) {
        val (previousPage, currentPage) = pair
        val position = currentPage - 1
        if (previousPage == 1 && position > 0) {
            viewModel.onPageSelectedChanged(position)
        }
    }
}
