/*
 * Shows a story list and keeps it in step with a screen-scoped view model built from an injected
 * factory and an optional "storyId" argument. After inflating the layout, it runs a setup helper
 * and then collects the view model's state and one-off events, passing them to a renderer and an
 * event handler while the view is at least started. Reaching the end of the list asks the view
 * model for more items. Any event from the activity-wide feed view model scrolls the list back to
 * its first position.
 */
package co.dalleno.feed.ui.storylist.fragment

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
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.shared.StorySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.ListScreenBinding
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observer.StoryListUiEventHandler
import observer.StoryListUiStateRenderer
import app.recycler.scroll.ScrollToBottomListener
import setup.StoryListViewSetup
import co.dalleno.feed.ui.viewmodel.FeedSharedViewModel
import feed.storylist.viewmodel.FeedStoryListViewModel
import feed.storylist.viewmodel.MediaRepositoryFactory as FeedStoryListViewModelFactory

/**
 * フィードのストーリー一覧を表示するフラグメント。
 */
@AndroidEntryPoint
class FeedStoryListFragment : Hilt_FeedStoryListFragment() {

    /**
     * Non-null only from onCreateView until the end of onDestroyView, so always read it through
     * binding.
     */
    private var _binding: ListScreenBinding? = null

    /**
     * [FeedStoryListViewModel] の生成に使うファクトリ。
     */
    @Inject
    lateinit var viewModelFactory: FeedStoryListViewModelFactory

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity; the next two view models are scoped the same way.
     */
    private val brabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val storySharedViewModel: StorySharedViewModel by activityViewModels()

    private val feedSharedViewModel: FeedSharedViewModel by activityViewModels()

    /**
     * The factory is injected, so viewModelFactory must be set before viewModel is first read.
     * The story to open at comes from the "storyId" argument; without one the list starts at its top.
     */
    private val viewModel: FeedStoryListViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(arguments?.getString("storyId")) }
    )

    /**
     * 一覧の末尾までスクロールしたときに追加読み込みを行うリスナー。
     */
    private val loadMoreScrollListener = object : ScrollToBottomListener() {
        // The base handling runs first, then the next page is requested.
        override fun onReachedEnd(recyclerView: RecyclerView, position: Int) {
            super.onReachedEnd(recyclerView, position)
            viewModel.loadMore()
        }
    }

    /**
     * Lazy, so it is first built in onViewCreated after injection. The binding is passed as a
     * property reference, so the helper reads the current view's binding instead of keeping one.
     */
    private val storyListViewSetup by lazy {
        StoryListViewSetup(
            this::binding,
            viewModel,
            loadMoreScrollListener,
        )
    }

    private val uiStateRenderer by lazy {
        StoryListUiStateRenderer(this::binding)
    }

    /**
     * findNavController is passed as a reference, so the controller is looked up only when the
     * handler uses it.
     */
    private val uiEventHandler by lazy {
        StoryListUiEventHandler(this, viewModel, brabeLiaViewModel, storySharedViewModel, this::findNavController)
    }

    /**
     * Throws IllegalArgumentException if read before onCreateView or after onDestroyView.
     */
    private val binding: ListScreenBinding
        get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.recyclerView.apply {
            // This must run before the binding is cleared, because the listener lives as long as
            // the fragment and would otherwise stay registered on the old list.
            removeOnScrollListener(loadMoreScrollListener)
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyListViewSetup.setUp()
        // Collection pauses below STARTED and ends when the view's scope is cancelled on destroy.
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateRenderer::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventHandler::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The event value is ignored: every emission scrolls to the top.
        feedSharedViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { binding.recyclerView.scrollToPosition(0) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private val DEFAULT_DELAY = 3.seconds
    }
}
