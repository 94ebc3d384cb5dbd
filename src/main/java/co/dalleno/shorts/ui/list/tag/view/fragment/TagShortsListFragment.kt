/*
 * Shows a refreshable recycler list of shorts for a tag and connects its view model to the views.
 * Item clicks and scroll impressions go to the view model. Each state emission goes to the UI
 * event source and each event goes to the event handler, and both act through one shared
 * presenter. The binding exists only between onCreateView and onDestroyView, and both flows are
 * collected on the view lifecycle.
 */
package co.dalleno.shorts.ui.list.tag.view.fragment

import tag.shorts.adapter.TagShortsListAdapter
import app.analytics2.GripLogger as AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding5.RecyclerRefreshBinding
import handler.TagShortsListEventHandler
import handler.TagShortsListUiEventSource
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import presenter.TagShortsListPresenter
import app.recycler.scroll.ImpressionTrackingListener

@AndroidEntryPoint
class TagShortsListFragment : Hilt_TagShortsListFragment() {

    /**
     * Nulled in onDestroyView so the fragment does not keep a destroyed view hierarchy while it
     * outlives its view.
     */
    private var _binding: RecyclerRefreshBinding? = null

    /**
     * Scoped to the host activity, so fragments in that activity share this instance.
     */
    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val viewModel by viewModels<TagShortsListViewModel>()
    @Inject
    lateinit var tagShortsAnalytics: AnalyticsLogger
    /**
     * Kept as a field, so it survives view recreation; its click callbacks are bound to this
     * fragment's view model.
     */
    private val recyclerAdapter by lazy {
        TagShortsListAdapter(viewModel::handleShortsClick, viewModel::handleProductClick)
    }
    /**
     * Removed from the recycler in onDestroyView.
     */
    private val scrollListener = ImpressionTrackingListener {
        viewModel.handleShortsImpression(it)
    }
    /**
     * Gets the property reference, not a binding, so each read goes through the getter and reaches
     * the current view; a read after onDestroyView throws.
     */
    private val tagShortsPresenter by lazy { 
        TagShortsListPresenter(             
            ::binding, 
            recyclerAdapter, 
            scrollListener, 
            this
        )
    }
    private val uiEventSource by lazy { 
        TagShortsListUiEventSource( 
            viewModel, 
            brabeLiaViewModel, 
            tagShortsPresenter
        )
    }
    private val eventHandler by lazy { TagShortsListEventHandler(tagShortsPresenter) }

    // Only valid between onCreateView and onDestroyView
    private val binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the fragment manager adds the returned root itself.
        _binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Runs before _binding is cleared, while the getter still returns the binding.
        binding.recycler.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        _binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before either collector is launched.
        tagShortsPresenter.bind()
        // Collection stops when the view lifecycle drops below STARTED and resumes when it returns
        // there.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiEventSource.bind(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(eventHandler::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
