/*
 * Shows a scrolling feed of stories for one hashtag and sends every user action in it to
 * HashtagStoryListViewModel. When the view is created, the fragment builds the adapter, spacing,
 * scroll listeners, click handlers and pull-to-refresh around the inflated ListScreenBinding. It
 * then collects the view model's state and event flows into two receivers while the view is at
 * least STARTED. The listener and receiver objects live as long as the fragment, while the binding
 * lives only as long as each view, so they reach the binding through requireBinding.
 */
package co.dalleno.story.ui.hashtag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ListScreenBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.story.feed2.StoryFeedAdapter
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.story.domain.StoryDomain
import holder.StoryListHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds
import receiver.HashtagStoryListUiStateReceiver
import receiver.StoryListUiEventReceiver
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleItemImpressionTracker
import app.recycler.scroll.VisibleRangeScrollListener
import app.common2.DensityUtils

/**
 * The toast and shared view models are scoped to the activity, so other fragments in the same
 * activity see the same instances, while hashtagViewModel belongs to this fragment alone.
 */
@AndroidEntryPoint
class HashtagStoryListFragment : Hilt_HashtagStoryListFragment() {
    /**
     * Holds a value only from onCreateView until the end of onDestroyView, and is null outside
     * that window.
     */
    private var binding: ListScreenBinding? = null

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val storySharedViewModel: StorySharedViewModel by activityViewModels()

    internal val hashtagViewModel: HashtagStoryListViewModel by viewModels()

    /**
     * After running the base reach-end handling, asks the view model for the next page once the
     * end of the list is reached.
     */
    private val pagingScrollListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            hashtagViewModel.onStoryListLastVisible()
        }
    }

    /**
     * Passes only the last visible index to the view model and ignores the first.
     */
    private val loadMoreScrollListener = object : VisibleRangeScrollListener(0) {
        override fun onVisibleRangeChanged(recyclerView: RecyclerView, firstIndex: Int, lastIndex: Int) {
            hashtagViewModel.onStoryListVisibleChanged(lastIndex)
        }
    }

    /**
     * Lazy so the tracker is created on first use from onViewCreated or onDestroyView rather than
     * at construction, after hashtagViewModel can be resolved. A story on screen for
     * IMPRESSION_DELAY is logged as seen.
     */
    private val impressionScrollListenerHolder = lazy {
        VisibleItemImpressionTracker<StoryDomain>(
            IMPRESSION_DELAY.inWholeMilliseconds,
            { viewLifecycleOwner.lifecycleScope },
            { (story, position) -> story?.let { hashtagViewModel.onStoryImpressed(it, position) } }
        )
    }

    /**
     * Created once on the first onViewCreated and kept across view recreation; it holds the
     * function reference ::requireBinding rather than a binding, so binding() always returns the
     * current view's binding.
     */
    private val storyListAdapterHolder = lazy {
        StoryListHolder(
            ::requireBinding,
            hashtagViewModel,
            impressionScrollListenerHolder.value,
            pagingScrollListener,
            loadMoreScrollListener
        )
    }

    /**
     * Writes state into whichever binding is current, for the same reason as the holder above.
     */
    private val uiStateObserverHolder = lazy {
        HashtagStoryListUiStateReceiver(::requireBinding)
    }

    private val uiEventObserverHolder = lazy {
        StoryListUiEventReceiver(this, commonToastViewModel, storySharedViewModel, this::findNavController)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every later binding() call in this method returns the same binding instance.
        val listStateHolder = storyListAdapterHolder.value

        val binding = listStateHolder.binding()

        binding.recyclerView.itemAnimator = null

        val viewModel = listStateHolder.viewModel

        // Two lambdas reorder arguments to match the view model: (imageUrls, index) becomes
        // (index, imageUrls), and (storyId, sellerId, position) becomes (position, storyId,
        // sellerId).
        val storyAdapter = StoryFeedAdapter(
            viewModel::onProfileImageClicked,
            viewModel::onUserClicked,
            viewModel::onProductClicked,
            { imageUrls, index -> viewModel.onImageClicked(index, imageUrls) },
            viewModel::onLikeButtonClicked,
            viewModel::onLikeCountClicked,
            { storyId, sellerId, position -> viewModel.onCommentButtonClicked(position, storyId, sellerId) },
            viewModel::onShareButtonClicked,
            viewModel::onMoreButtonClicked,
            viewModel::onExpandClicked,
            viewModel::onFollowButtonClicked,
            viewModel::onStoriesFocused,
            viewModel::onHashtagClicked,
            viewModel::onReservationClicked
        )

        binding.recyclerView.adapter = storyAdapter

        // The space values are given in dp and turned into pixels by DensityUtils.dp, so 16 and 36
        // scale with screen density.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration<androidx.recyclerview.widget.LinearLayoutManager>(
                GridSpaceLookup().apply {
                    putSpaceInfo(-1, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(16)))
                    putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dp(36)))
                },
                false
            )
        )

        val scrollBinding = listStateHolder.binding()

        val impressionListener = listStateHolder.impressionListener

        val paginationListener = listStateHolder.paginationListener

        val visibilityListener = listStateHolder.visibilityListener

        // The three listeners are fields of the fragment, so each new view adds the same objects
        // again, and onDestroyView removes them from the old list.
        scrollBinding.recyclerView.addOnScrollListener(impressionListener)
        scrollBinding.recyclerView.addOnScrollListener(paginationListener)
        scrollBinding.recyclerView.addOnScrollListener(visibilityListener)

        val clickBinding = listStateHolder.binding()

        clickBinding.backButton.setOnClickListener {
            listStateHolder.viewModel.onBackButtonClicked()
        }

        clickBinding.emptyState.button.setOnClickListener {
            listStateHolder.viewModel.onWelveNorListClicked()
        }

        listStateHolder.binding().refreshLayout.setOnRefreshListener {
            listStateHolder.viewModel.onRefreshed()
        }

        // The flows are collected only while the view is at least STARTED and restart when it
        // returns to STARTED; both jobs run in the view's lifecycle scope and are cancelled when
        // the view is destroyed.
        hashtagViewModel.uiStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserverHolder.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        hashtagViewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventObserverHolder.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView and before the binding is cleared, because
        // requireBinding throws once the binding is null.
        val binding = requireBinding

        with(binding.recyclerView) {
            removeOnScrollListener(pagingScrollListener)
            removeOnScrollListener(loadMoreScrollListener)
            removeOnScrollListener(impressionScrollListenerHolder.value)
        }
        super.onDestroyView()
        // Cleared last so nothing keeps the destroyed view alive; any later requireBinding call
        // throws an IllegalArgumentException.
        this.binding = null
    }

    private val requireBinding get() = requireNotNull(binding)

    companion object {
        // Converted to 3000 milliseconds for the impression tracker.
        val IMPRESSION_DELAY = 3.seconds
    }
}
