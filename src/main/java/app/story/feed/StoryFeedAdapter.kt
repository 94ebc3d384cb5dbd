/*
 * Shows the detail list's items as story rows: each StoryViewHolder is inflated from
 * DetailScreenBinding and bound to the story of the item at its position. Holder callbacks are
 * wrapped so that a click reports items[position] as the list holds it at the moment of the click.
 * Item ids come from each story's storyId, and a recycled holder drops its scroll handler from its
 * inner list.
 */
package app.story.feed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed2.StoryViewHolder
import app.story.domain.StoryDomain
import app.ui.binding2.DetailScreenBinding
import recycler.ItemListAdapter
import story.model.StoryDetailAndSuggestionListItem

/**
 * The story detail list: the opened story, then its suggestions, each shown as a story row. Every
 * row callback reports the item at the row's position.
 */
class StoryFeedAdapter(
    val onProfileImageClicked: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDetailAndSuggestionListItem, Int, Int) -> Unit,
    val onStoryImageClicked: (Int, List<String>) -> Unit,
    val onLikeButtonClicked: (Boolean, Int, StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onLikeCountClicked: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onCommentButtonClicked: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onShareButtonClicked: (StoryDetailAndSuggestionListItem, Int, Bitmap) -> Unit,
    val onMoreButtonClicked: (StoryDetailAndSuggestionListItem, Int, Bitmap) -> Unit,
    val onDescriptionExpanded: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onFollowButtonClicked: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onImageVisibleChanged: (StoryDetailAndSuggestionListItem, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onLiveReservationClicked: (String) -> Unit,
) : ItemListAdapter<StoryDetailAndSuggestionListItem, StoryViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows to items across list updates. getItemId supplies
        // them.
        setHasStableIds(true)
    }

    /**
     * The id depends only on storyId, so a story moved from position 2 to position 0 keeps the
     * same id.
     */
    override fun getItemId(position: Int): Long = items[position].story.storyId.hashCode().toLong()

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // The position is passed into the holder, which hands it back through each callback so the
        // wrappers can look up the item.
        holder.bind(items[position].story, position)
    }

    /**
     * viewType is ignored, so every row gets the same holder. The wrappers drop the holder's own
     * item argument and index items when the callback fires, not when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder =
        StoryViewHolder(
            binding = DetailScreenBinding.inflate(LayoutInflater.from(parent.context), parent),
            onProfileImageClicked = { _, position -> onProfileImageClicked(items[position], position) },
            onSellerNameClicked = onSellerNameClicked,
            onProductClicked = { _, productCount, position -> onProductClicked(items[position], productCount, position) },
            onStoryImageClicked = { imageUrls, index -> onStoryImageClicked(index, imageUrls) },
            onLikeButtonClicked = { isLike, likeCount, _, position -> onLikeButtonClicked(isLike, likeCount, items[position], position) },
            onLikeCountClicked = { _, position -> onLikeCountClicked(items[position], position) },
            onCommentButtonClicked = { _, _, position -> onCommentButtonClicked(items[position], position) },
            onShareButtonClicked = { _, position, bitmap -> onShareButtonClicked(items[position], position, bitmap) },
            onMoreButtonClicked = { _, position, bitmap -> onMoreButtonClicked(items[position], position, bitmap) },
            onDescriptionExpanded = { _, position -> onDescriptionExpanded(items[position], position) },
            onFollowButtonClicked = { _, position -> onFollowButtonClicked(items[position], position) },
            // The page is the image page of the row's story, so the item is found by its story.
            onImageVisibleChanged = { story, page -> items.firstOrNull { it.story == story }?.let { onImageVisibleChanged(it, page) } },
            onHashtagClicked = onHashtagClicked,
            onLiveReservationClicked = onLiveReservationClicked,
            sourceTag = null,
        )

    override fun onViewRecycled(holder: StoryViewHolder) {
        super.onViewRecycled(holder)
        // Once recycled, the holder's inner list no longer calls the handler that was added for
        // the story it showed before.
        holder.handler?.let { holder.binding.list.removeOnScrollListener(it) }
    }
}
