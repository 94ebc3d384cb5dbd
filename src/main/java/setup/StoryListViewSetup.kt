package setup

import androidx.recyclerview.widget.RecyclerView
import app.story.feed2.StoryFeedAdapter
import app.ui.binding2.ListScreenBinding
import feed.storylist.viewmodel.FeedStoryListViewModel

/**
 * Sets up the feed story list's views: the story rows on the shared story adapter with the view
 * model's handlers, the end-of-list listener, and the back and pull-to-refresh actions. Reads the
 * binding through [binding] at setUp time.
 */
class StoryListViewSetup(
    private val binding: () -> ListScreenBinding,
    private val viewModel: FeedStoryListViewModel,
    private val loadMoreScrollListener: RecyclerView.OnScrollListener,
) {
    fun setUp() {
        val binding = binding()
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = StoryFeedAdapter(
            viewModel::onProfileImageClicked,
            viewModel::onTagClicked,
            viewModel::onItemProgressChanged,
            { imageUrls, index -> viewModel.onItemsUpdated(index, imageUrls) },
            viewModel::onLikeButtonClicked,
            viewModel::onLikeCountClicked,
            { storyId, sellerId, position -> viewModel.onFieldChanged(position, storyId, sellerId) },
            viewModel::onItemThumbnailLoaded,
            viewModel::onMoreButtonClicked,
            viewModel::onItemDownloaded,
            // The feed story list's view model has no follow or reservation action.
            { _, _ -> },
            viewModel::onItemLiked,
            viewModel::onItemNamed,
            { _ -> },
        )
        binding.recyclerView.addOnScrollListener(loadMoreScrollListener)
        binding.backButton.setOnClickListener { viewModel.onRefresh() }
        binding.refreshLayout.setOnRefreshListener { viewModel.onRefreshed() }
    }
}
