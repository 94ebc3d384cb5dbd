/*
 * Runs a story list screen. It inflates a refreshable list layout and builds a list view model
 * from fragment arguments and two activity-scoped upload view models. A binding holder wires three
 * scroll listeners to the list. Once the view exists, list UI state, one-off list events and
 * upload progress are collected while the view is at least STARTED. Each goes to a progress view,
 * an effects handler or back into the list view model. On view teardown the listeners are detached
 * before the binding is dropped.
 */
package co.dalleno.story.ui.list.fragment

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
import app.ui.binding2.RefreshListBinding2 as RefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import story.feed.callbacks.StoryListBindingHolder
import androidx.navigation.fragment.findNavController
import storylist2.LoadingProgressView
import storylist2.StoryListEffects
import app.recycler.scroll.ScrollToBottomListener
import app.recycler.scroll.VisibleItemImpressionTracker
import app.recycler.scroll.VisibleRangeScrollListener
import app.story.domain.StoryDomain
import app.story.list.StoryListViewModel
import app.story.list.StoryListFactory as StoryListViewModelFactory
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel as UploadViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint(Fragment::class)
class StoryListFragment : Hilt_StoryListFragment() {

    companion object {
        private const val DEFAULT_POSITION = 0
        /**
         * Delay before a visible item counts as impressed, passed on as 3000 ms.
         */
        val EXPOSURE_INTERVAL = 3.seconds
    }

    @Inject
    lateinit var viewModelFactory: StoryListViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: RefreshListBinding? = null

    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val sharedViewModel: StorySharedViewModel by activityViewModels()

    /**
     * Same class as zendeTecViewModel, so both properties resolve to one activity-scoped instance
     * under the default key.
     */
    private val uploadViewModel: UploadViewModel by activityViewModels()

    private val shortsUploadViewModel: ShortsUploadProgressViewModel by activityViewModels()

    private val zendeTecViewModel: ZendeTecProgressViewModel by activityViewModels()

    /**
     * The factory runs only when the view model is first created. requireArguments throws without
     * arguments, a missing string key yields null, and a missing storyTypeCode yields 0.
     */
    private val storyListViewModel: StoryListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            viewModelFactory.create(
                requireArguments().getString("sellerId"),
                requireArguments().getString("storyId"),
                requireArguments().getInt("storyTypeCode"),
                shortsUploadViewModel,
                zendeTecViewModel,
            )
        }
    )

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    private val loadMoreScrollListener = object : ScrollToBottomListener() {
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)

            storyListViewModel.loadMoreStories()
        }
    }

    private val pageScrollListener = object : VisibleRangeScrollListener(DEFAULT_POSITION) {

        override fun onVisibleRangeChanged(
            recyclerView: RecyclerView,
            firstPosition: Int,
            lastPosition: Int,
        ) {
            // Only the last visible position is forwarded; firstPosition is ignored.
            storyListViewModel.updateDisplayedStories(lastPosition)
        }
    }

    /**
     * The scope is given as a lambda, so viewLifecycleOwner is read when the tracker needs it
     * rather than at construction. Entries whose story is null are dropped.
     */
    private val itemScrollListener by lazy {
        VisibleItemImpressionTracker<StoryDomain>(
            delayMillis = EXPOSURE_INTERVAL.inWholeMilliseconds,
            scope = { viewLifecycleOwner.lifecycleScope },
            onDelayEnded = { (story, position) -> story?.let { storyListViewModel.onItemImpressed(it, position) } }
        )
    }

    /**
     * Passing ::binding lets the holder read the current binding on each call. This lazy instance
     * outlives a view recreation, so it must not keep a binding of its own.
     */
    private val listBinder by lazy {
        StoryListBindingHolder(
            getBinding = ::binding,
            viewEventReceiver = storyListViewModel,
            onStoryListLastVisibleListener = loadMoreScrollListener,
            onStoryListVisibleChangedListener = pageScrollListener,
            onVisibleItemPositionWatchListener = itemScrollListener
        )
    }

    private val stateObserver by lazy {
        LoadingProgressView(
            getBinding = ::binding
        )
    }

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val eventObserver by lazy {
        StoryListEffects(
            context = requireContext(),
            eventReceiver = storyListViewModel,
            commonBrabeLia = commonToastViewModel,
            fragmentManager = childFragmentManager,
            storySharedViewModel = sharedViewModel,
            findNavController = this::findNavController
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, since the fragment manager adds the returned root
        // itself.
        return RefreshListBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        // Listeners are removed before _binding is cleared, because the binding getter throws
        // afterwards.
        with(binding.list) {
            removeOnScrollListener(loadMoreScrollListener)
            removeOnScrollListener(pageScrollListener)
            removeOnScrollListener(itemScrollListener)
        }

        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listBinder.bind()
        listBinder.bindListeners()
        listBinder.setupSwipeRefresh()

        // Collection pauses below STARTED and restarts when the view returns to it. Launching in
        // the view lifecycle scope cancels it when the view is destroyed.
        storyListViewModel.uiStateFlow
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach(stateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        storyListViewModel.eventFlow
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach(eventObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Upload progress is pushed into the list view model instead of being rendered here.
        uploadViewModel.uiState
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach { progress -> storyListViewModel.onUploadProgressChanged(progress) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
