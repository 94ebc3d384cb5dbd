package presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.safeNavigate
import app.effects.TagShortsListUiState
import app.recycler.scroll.ImpressionTrackingListener
import app.shorts.navigation.Destination
import app.ui.binding5.RecyclerRefreshBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tag.shorts.adapter.TagShortsListAdapter

/**
 * The views of the tag shorts list: the two-column grid with pull-to-refresh, the header title,
 * and the screens it opens. The binding is a provider, read at call time, because the presenter
 * outlives each view of its fragment.
 */
class TagShortsListPresenter(
    private val binding: () -> RecyclerRefreshBinding,
    private val adapter: TagShortsListAdapter,
    private val scrollListener: ImpressionTrackingListener,
    private val fragment: Fragment,
) {
    private val brabeLia by fragment.activityViewModels<CommonBrabeLiaViewModel>()

    /** Run when the header's back button is tapped. */
    var onBackClick: (() -> Unit)? = null

    /** Run with the error of a failed (re)load of the list. */
    var onLoadError: ((Throwable) -> Unit)? = null

    /**
     * Sets up a new view: grid, adapter, impressions, pull-to-refresh and the back button. The load
     * states are collected in the view's scope, so they stop with the view.
     */
    fun bind() {
        val views = binding()
        views.recycler.layoutManager = GridLayoutManager(views.recycler.context, SPAN_COUNT)
        views.recycler.adapter = adapter
        views.recycler.addOnScrollListener(scrollListener)
        views.refresh.setOnRefreshListener { adapter.refresh() }
        views.includedPanel.button.setOnClickListener { onBackClick?.invoke() }
        adapter.loadStateFlow
            .onEach { states ->
                val refresh = states.refresh
                // The spinner is stopped once a refresh ends, whether it loaded or failed.
                if (refresh !is LoadState.Loading) {
                    binding().refresh.isRefreshing = false
                }
                if (refresh is LoadState.Error) {
                    onLoadError?.invoke(refresh.error)
                }
            }
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    /** A blank title leaves the header text as it is; the list is submitted either way. */
    suspend fun render(state: TagShortsListUiState) {
        if (state.title.isNotBlank()) {
            binding().includedPanel.text.text = state.title
        }
        adapter.submitData(state.pagingList)
    }

    /** Opens the tag's list player; [navId] is the argument store id of its arguments. */
    fun navigateToListPlay(navId: Long) {
        fragment.findNavController().safeNavigate(
            Destination.TagShortsListPlay.buildUriRequest(fragment.requireContext(), navId),
            Destination.createSlideOptions(),
        )
    }

    fun showToast(message: String) {
        brabeLia.showTopPrimaryToast(message)
    }

    fun close() {
        fragment.findNavController().popBackStack()
    }

    private companion object {
        const val SPAN_COUNT = 2
    }
}
