/*
 * Binds one story row, keeps the callbacks its listener classes call back into, and sets up a
 * nested image list with an indicator. The init block wires the adapter, the indicator and
 * salnapHelper to the same RecyclerView. viewCapture is shared with the click listeners that
 * snapshot the row.
 */
package app.story3

import adapter.StoryImageAdapter
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import capture.ViewCapturer
import app.common2.DensityUtils
import app.ui.binding2.DetailScreenBinding
import app.story.domain.StoryDomain
import story.feed.callbacks.ImageClickListHandler

class StoryViewHolder(
    val binding: DetailScreenBinding,
    val onProfileImageClicked: (StoryDomain, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDomain, Int, Int) -> Unit,
    onStoryImageClicked: ImageClickListHandler,
    val onLikeButtonClicked: (Boolean, Int, StoryDomain, Int) -> Unit,
    val onLikeCountClicked: (StoryDomain, Int) -> Unit,
    val onCommentButtonClicked: (String, String, Int) -> Unit,
    val onShareButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onMoreButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onDescriptionExpanded: (StoryDomain, Int) -> Unit,
    val onFollowButtonClicked: (StoryDomain, Int) -> Unit,
    val onImageVisibleChanged: (StoryDomain, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onReservationBadgeClicked: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val imageAdapter: StoryImageAdapter
    /**
     * Starts null and is never assigned in this class.
     */
    var scrollListener: StoryScrollListener? = null
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var onImagesChanged: Function2<List<String>, Int, Unit>
    val viewCapture = ViewCapturer()

    init {
        // onStoryImageClicked is only a constructor parameter, so after construction it survives
        // only inside this adapter.
        this.imageAdapter = StoryImageAdapter(onStoryImageClicked)
        this.binding.imageRecyclerView.adapter = this.imageAdapter
        // With no item animator, changes to the image list show up without animation.
        this.binding.imageRecyclerView.itemAnimator = null

        // 이미지 갯수에 따른 닷 변경 (카드뉴스)
        val salnapHelper = y_2()
        this.binding.indicator.attachToRecyclerView(this.binding.imageRecyclerView, salnapHelper)
        // Registering this observer tells the indicator whenever the adapter's data changes.
        this.imageAdapter.registerAdapterDataObserver(this.binding.indicator.adapterDataObserver)
        salnapHelper.a(this.binding.imageRecyclerView)
    }

    companion object {
        /**
         * Converts five dp to pixels once, when the companion object is first used.
         */
        val IMAGE_MARGIN = DensityUtils.dpToPx(5)
    }

}
