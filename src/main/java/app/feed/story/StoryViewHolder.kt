/*
 * Binds one story row whose images sit in a nested horizontal list with a page indicator, and
 * exposes the action callbacks that the click listeners read directly from it. Construction first
 * wires the image adapter into that list, then links the indicator to the list through a y_2
 * helper and registers the indicator's observer on the adapter.
 */
package app.feed.story

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import app.common2.DensityUtils
import app.storydetail.callbacks.ActionRouter
import app.storydetail.callbacks.ItemActionAdapter
import app.storydetail.callbacks.ItemBitmapAdapter
import app.storydetail.callbacks.ItemClickAdapter
import app.storydetail.callbacks.ItemClickAdapter2
import app.storydetail.callbacks.ItemImageAdapter
import app.storydetail.callbacks.LikeCountAdapter
import app.storydetail.callbacks.SortBannerRouter
import app.storydetail.callbacks.StoryDetailClickAdapter
import app.storydetail.callbacks.StoryItemHandler
import app.storydetail.callbacks.StoryItemInvoker
import app.storydetail.callbacks.StoryListClickAdapter
import app.storydetail.callbacks.StoryVisibilityAdapter
import app.storydetail.callbacks.StringItemHandler
import app.ui.binding2.ProductDetailBinding
import capture.ViewCapturer
import storyimage.StoryImageAdapter

/**
 * View holder for a story item with an image carousel, a page indicator and action callbacks.
 * */
internal class StoryViewHolder(
    internal val binding: ProductDetailBinding,
    // Action callbacks
    internal val onProfileImageClicked: LikeCountAdapter,
    internal val onSellerNameClicked: SortBannerRouter,
    internal val onProductClicked: StoryDetailClickAdapter,
    onStoryImageClicked: StoryListClickAdapter,
    internal val onLikeButtonClicked: StoryVisibilityAdapter,
    internal val onLikeCountClicked: ItemClickAdapter2,
    internal val onCommentButtonClicked: ItemActionAdapter,
    internal val onShareButtonClicked: ItemBitmapAdapter,
    internal val onMoreButtonClicked: ItemImageAdapter,
    private val onDescriptionExpanded: ItemClickAdapter,
    internal val onFollowButtonClicked: StoryItemInvoker,
    private val onImageVisibleChanged: StoryItemHandler,
    internal val onHashtagClicked: StringItemHandler,
    internal val onReservationBadgeClicked: ActionRouter,
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var onImagesChanged: (List<String>, Int) -> Unit
    private var imageScrollListener: VisiblePositionScrollListener? = null
    /**
     * Built from the story-image click callback, which is kept only inside this adapter and not
     * stored on the holder.
     */
    private val imageAdapter = StoryImageAdapter(onStoryImageClicked)
    /**
     * The share and more listeners use this to snapshot binding.storyLayout into a bitmap before
     * calling their callbacks.
     */
    internal val viewCapture = ViewCapturer()


    init {
        with(binding.imageRecyclerView) {
            adapter = imageAdapter
            // With no item animator, RecyclerView plays no add, remove or change animations when
            // images are replaced.
            itemAnimator = null
        }

        binding.indicator.run {
            val helper = y_2()
            attachToRecyclerView(binding.imageRecyclerView, helper)
            // Registers the indicator's observer so the indicator is told of every change to the
            // image adapter's data.
            imageAdapter.registerAdapterDataObserver(adapterDataObserver)
            // The same helper instance given to the indicator is then attached to the image list
            // itself.
            helper.attachToRecyclerView(binding.imageRecyclerView)
        }
    }

    companion object {
        private val IMAGE_MARGIN = DensityUtils.dpToPx(5)
    }
}
