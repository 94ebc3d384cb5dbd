/*
 * Shows a hashtag's shorts in a refreshable grid that a view model drives. The view model's
 * uiState goes to a renderer, which draws through the list controller. Its effects go to an event
 * handler, which uses the context, navigation and an activity-scoped toast view model. These
 * helpers are built lazily and reach the binding, context and scope through function references,
 * so they follow the view after it is recreated.
 */
package co.dalleno.shorts.ui.list.hashtag.view.fragment

import app.neterror.ErrorMessageConverter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.hashtag.viewmodel.HashtagShortsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding5.RecyclerRefreshBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.recycler.scroll.ImpressionTrackingListener
import app.grid.span.ListController
import hashtag.HashtagShortsListDependencies as HashtagShortsListUiEventHandler
import androidx.navigation.fragment.findNavController
import hashtag.HashtagShortsListUiStateRenderer

@AndroidEntryPoint
class HashtagShortsListFragment : Hilt_HashtagShortsListFragment() {
    @Inject
    lateinit var errorMessageConverter: ErrorMessageConverter

    private var binding: RecyclerRefreshBinding? = null

    private val viewModel by viewModels<HashtagShortsListViewModel>()
    /**
     * This is scoped to the activity, so any other caller in that activity gets the same instance.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    // Only valid between onCreateView and onDestroyView.
    private val requireBinding: RecyclerRefreshBinding
        get() = requireNotNull(binding)

    private val bindingProvider by lazy { requireBinding }
    /**
     * The listener gets the nullable binding, so it sees null instead of throwing once the view is
     * gone.
     */
    private val thumbnailLoader = ImpressionTrackingListener { binding }
    private val controller by lazy {
        // The scope lambda reads viewLifecycleOwner on each call, so launched work is cancelled
        // with the current view.
        ListController(
            bindingProvider = ::requireBinding,
            thumbnailLoader = thumbnailLoader,
            onShortsClick = viewModel::onShortsClick,
            onProductClick = viewModel::onProductClick,
            scopeProvider = { viewLifecycleOwner.lifecycleScope }
        )
    }
    private val uiStateRenderer by lazy {
        HashtagShortsListUiStateRenderer(::requireBinding, controller)
    }
    private val eventHandler by lazy {
        HashtagShortsListUiEventHandler(::requireContext, ::findNavController, toastViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return RecyclerRefreshBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the destroyed views; requireBinding throws from here until
        // the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the refresh layout, the two-column grid and the list's scroll handling.
        controller.initializeViews()

        // Collection pauses below STARTED, resumes on restart, and is cancelled in onDestroyView
        // with the view scope.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateRenderer::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.effects
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandler::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
