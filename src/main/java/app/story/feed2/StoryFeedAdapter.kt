/*
 * Turns a list of StoryDomain items into StoryViewHolder rows for a recycler list. The
 * constructor's click and visibility callbacks are passed unchanged, along with the current tag,
 * into every holder built by onCreateViewHolder. onBindViewHolder then gives each holder its item
 * and position. Row ids are derived from story ids, and recycling detaches the scroll listener a
 * holder keeps in handler.
 */
package app.story.feed2

import recycler.ItemListAdapter
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.DetailScreenBinding
import app.story.domain.StoryDomain
import app.feed2.StoryViewHolder

class StoryFeedAdapter(
    val onProfileImageClicked: (StoryDomain, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDomain, Int, Int) -> Unit,
    val onStoryImageClicked: (List<String>, Int) -> Unit,
    val onLikeButtonClicked: (Boolean, Int, StoryDomain, Int) -> Unit,
    val onLikeCountClicked: (StoryDomain, Int) -> Unit,
    val onCommentButtonClicked: (String, String, Int) -> Unit,
    val onShareButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onMoreButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onDescriptionExpanded: (StoryDomain, Int) -> Unit,
    val onFollowButtonClicked: (StoryDomain, Int) -> Unit,
    val onImageVisibleChanged: (StoryDomain, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onLiveReservationClicked: (String) -> Unit
) : ItemListAdapter<StoryDomain, StoryViewHolder>() {
    /**
     * Read only when a holder is created, so a later change reaches only holders inflated
     * afterward.
     */
    var tag: String? = null

    init {
        // Stable ids let the list match rows to stories across data updates, which relies on
        // getItemId below.
        setHasStableIds(true)
    }

    /**
     * Uses storyId's hashCode widened to Long, so a story keeps the same id wherever it moves in
     * the list.
     */
    override fun getItemId(position: Int): Long = items[position].storyId.hashCode().toLong()

    override fun onBindViewHolder(
        holder: StoryViewHolder,
        position: Int
    ) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoryViewHolder {
        val binding =
            DetailScreenBinding.inflate(LayoutInflater.from(parent.context), parent)
        return StoryViewHolder(
            binding = binding,
            onProfileImageClicked = onProfileImageClicked,
            onSellerNameClicked = onSellerNameClicked,
            onProductClicked = onProductClicked,
            onStoryImageClicked = onStoryImageClicked,
            onLikeButtonClicked = onLikeButtonClicked,
            onLikeCountClicked = onLikeCountClicked,
            onCommentButtonClicked = onCommentButtonClicked,
            onShareButtonClicked = onShareButtonClicked,
            onMoreButtonClicked = onMoreButtonClicked,
            onDescriptionExpanded = onDescriptionExpanded,
            onFollowButtonClicked = onFollowButtonClicked,
            onImageVisibleChanged = onImageVisibleChanged,
            onHashtagClicked = onHashtagClicked,
            onLiveReservationClicked = onLiveReservationClicked,
            sourceTag = tag
        )
    }

    override fun onViewRecycled(holder: StoryViewHolder) {
        super.onViewRecycled(holder)
        // A null handler means no listener was stored, so nothing is removed; otherwise a reused
        // holder would keep the previous item's listener on its inner list.
        holder.handler?.let { listener ->
            holder.binding.list.removeOnScrollListener(listener)
        }
    }
}
