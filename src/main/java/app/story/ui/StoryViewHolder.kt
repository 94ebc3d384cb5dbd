/*
 * Holds a story row's binding and the callbacks its views report to, and the listeners in this
 * package read those callback properties and viewCapture from the holder. Construction wires the
 * image carousel, where the adapter gets the story image click callback and a page indicator
 * follows a snapping RecyclerView. onStoryImageClicked is only handed to the adapter and is not
 * kept as a property.
 */
package app.story.ui

import android.graphics.Bitmap
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.domain.entry.StoryEntryDomain
import app.image.ImageAdapter
import app.ui.binding2.DetailScreenBinding
import app.mapper.ViewCapturer
import app.common2.DensityUtils

class StoryViewHolder(
    val binding: DetailScreenBinding,
    val onProfileImageClicked: (story: StoryEntryDomain, position: Int) -> Unit,
    val onSellerNameClicked: (sellerId: String) -> Unit,
    val onProductClicked: (story: StoryEntryDomain, position: Int, productIndex: Int) -> Unit,
    onStoryImageClicked: (story: StoryEntryDomain, position: Int) -> Unit,
    val onLikeButtonClicked: (isChecked: Boolean, position: Int, story: StoryEntryDomain, oldLikeCount: Int) -> Unit,
    val onLikeCountClicked: (story: StoryEntryDomain, position: Int) -> Unit,
    val onCommentButtonClicked: (storyId: String, comment: String, position: Int) -> Unit,
    val onShareButtonClicked: (story: StoryEntryDomain, position: Int, bitmap: Bitmap) -> Unit,
    val onMoreButtonClicked: (story: StoryEntryDomain, position: Int, bitmap: Bitmap) -> Unit,
    val onDescriptionExpanded: (story: StoryEntryDomain, position: Int) -> Unit,
    val onImageVisibleChanged: (story: StoryEntryDomain, position: Int) -> Unit,
    val onHashtagClicked: (hashtag: String, story: StoryEntryDomain, position: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException, and the same holds for scrollListener.
     */
    lateinit var onImagesBound: (imageUrls: List<String>, position: Int) -> Unit
    val imageAdapter = ImageAdapter(onStoryImageClicked)
    lateinit var scrollListener: VisiblePositionScrollListener
    val viewCapture = ViewCapturer()

    init {
        with(binding.imageRecyclerView) {
            adapter = imageAdapter
            // A null animator turns off item animations when the image list changes.
            itemAnimator = null
            PagerSnapHelper().let {
                binding.indicator.attachToRecyclerView(this, it)
                // Registering the indicator's observer on the adapter keeps the indicator in step
                // when the image list changes.
                imageAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
                it.attachToRecyclerView(this)
            }
        }
    }

     companion object {

        /**
         * Pixel value of 5 dp as DensityUtils.dpToPx converts it, computed once when the companion
         * is first used.
         */
        val MAX_IMAGES = DensityUtils.dpToPx(5)
    }
}
