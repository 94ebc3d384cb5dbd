package app.following.presenter

import android.view.View
import app.common2.setProgressVisible
import app.feed.model.FeedAdapterModel
import app.navigation2.FeedListUiState
import databinding.FeedFollowingListBinding
import recycler.ItemListAdapter

/**
 * Presents the following feed's list state on the tab's binding (RallaVexListFragment's
 * presenter, also named presenter.FeedFollowingPresenter there). The binding is read through a
 * provider because the fragment clears it between onDestroyView and the next onCreateView.
 * Its state handler is the last branch of app.live.callbacks.BlockUser (the fragment's
 * `presenter::onChanged` collector), which reads only this binding.
 */
class RallaVexPresenter(val binding: () -> FeedFollowingListBinding) {

    /** Shows one following feed state: progress, refresh spinner and the feed list. */
    fun onChanged(state: FeedListUiState) {
        binding().contentLoadingProgressBar.setProgressVisible(state.isLoading)
        binding().refreshLayout.isRefreshing = state.isRefreshing

        // If the adapter is missing or of another type, neither the list nor the
        // visibility is updated. (The feed's adapter, FollowingFeedAdapter, is this list adapter.)
        @Suppress("UNCHECKED_CAST")
        val adapter = binding().feedRecyclerView.adapter as? ItemListAdapter<FeedAdapterModel, *>
        adapter?.let {
            val feedList = state.feeds
            it.submitList(feedList)
            // An empty feed hides the list; loading and refresh indicators are set above
            // regardless.
            binding().feedRecyclerView.visibility = if (feedList.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
