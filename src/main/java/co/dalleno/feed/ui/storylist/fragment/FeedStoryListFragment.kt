package co.dalleno.feed.ui.storylist.fragment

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
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFeedStoryListBinding
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observer.StoryListUiEventHandler
import observer.StoryListUiStateRenderer
import scroll.LoadMoreScrollListener
import scroll.ScrollChangeListener
import scroll.VisibleItemScrollListener
import setup.StoryListViewSetup
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import feed.storylist.viewmodel.FeedStoryListViewModel
import viewmodel.FeedStoryListViewModelFactory

/**
 * フィードのストーリー一覧を表示するフラグメント。
 */
@AndroidEntryPoint
class FeedStoryListFragment : Fragment() {

    private var _binding: FragmentFeedStoryListBinding? = null

    /**
     * [FeedStoryListViewModel] の生成に使うファクトリ。
     */
    @Inject
    lateinit var viewModelFactory: FeedStoryListViewModelFactory

    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val storySharedViewModel: StorySharedViewModel by activityViewModels()

    private val feedSharedViewModel: FeedSharedViewModel by activityViewModels()

    /**
     * The factory is injected, so viewModelFactory must be set before viewModel is first read.
     */
    private val viewModel: FeedStoryListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create() }
    )

    /**
     * 一覧の末尾までスクロールしたときに追加読み込みを行うリスナー。
     */
    private val loadMoreScrollListener = object : LoadMoreScrollListener() {
        override fun onScrolledToEnd(recyclerView: RecyclerView, newState: Int) {
            // The base handling runs before more items are requested from the view model.
            super.onScrolledToEnd(recyclerView, newState)
            viewModel.loadMore()
        }
    }

    /**
     * 縦方向のスクロール量を [FeedStoryListViewModel] に伝えるリスナー。
     */
    private val scrollChangeListener = object : ScrollChangeListener(0) {
        override fun onScrollChanged(recyclerView: RecyclerView, dx: Int, dy: Int) {
            viewModel.onScrolled(dy)
        }
    }

    /**
     * Lazy because viewModel may only be resolved once the fragment is attached.
     */
    private val visibleItemScrollListener by lazy {
        VisibleItemScrollListener(viewModel)
    }

    /**
     * Lazy so that the binding is read through the function reference at setUp time, after
     * onCreateView has set it.
     */
    private val storyListViewSetup by lazy {
        StoryListViewSetup(
            this::binding,
            viewModel,
            loadMoreScrollListener,
            scrollChangeListener,
            visibleItemScrollListener,
        )
    }

    private val uiStateRenderer by lazy {
        StoryListUiStateRenderer(this::binding)
    }

    private val uiEventHandler by lazy {
        StoryListUiEventHandler(this::findNavController, brabeLiaViewModel, storySharedViewModel)
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding: FragmentFeedStoryListBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFeedStoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Scroll listeners are detached before the binding is cleared, because the RecyclerView is
        // still reachable only while _binding is non-null.
        binding.recyclerView.apply {
            removeOnScrollListener(loadMoreScrollListener)
            removeOnScrollListener(scrollChangeListener)
            removeOnScrollListener(visibleItemScrollListener)
        }
        super.onDestroyView()
        // Cleared after super so the view is not held past the view lifecycle; any binding access
        // after this throws from requireNotNull.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyListViewSetup.setUp()
        // Collection stops below STARTED and restarts on return, so it tracks the view lifecycle
        // rather than the fragment's.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateRenderer::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.uiEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Every event from the shared feed model scrolls the list back to its first item, whatever
        // the event carries.
        feedSharedViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { binding.recyclerView.scrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private val DEFAULT_DELAY = 3.seconds
    }
}
