package app.list.click

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailScreenBinding
import feed.story.image.StoryImageAdapter
import listener.FeedListListener

/**
 * The following feed's story row (story_item_view): its images page one at a time with the
 * indicator following the snapped page; the adapter binds the story and sets the clicks.
 */
class StoryViewHolder(
    val binding: DetailScreenBinding,
    @JvmField val presenter: FeedListListener
) : RecyclerView.ViewHolder(binding.root) {
    val imageAdapter = StoryImageAdapter { index, imageUrls -> presenter.onImageClicked(index, imageUrls) }

    /**
     * The image list's page listener of the current bind; the adapter replaces it on each bind
     * and removes it when the row is recycled.
     */
    var imageListener: PagerScrollListener? = null

    /** Keeps the feed's pager from taking over a sideways drag on the images. */
    val swipeBlock = ImageTouchListener()

    init {
        with(binding.list) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
            itemAnimator = null
            PagerSnapHelper().let {
                binding.pagerIndicator.attachToRecyclerView(this, it)
                imageAdapter.registerAdapterDataObserver(binding.pagerIndicator.adapterDataObserver)
                it.attachToRecyclerView(this)
            }
        }
    }
}
