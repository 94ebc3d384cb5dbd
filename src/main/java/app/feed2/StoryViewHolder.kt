package app.feed2

import android.graphics.Bitmap
import app.story.domain.StoryDomain
import app.story.refs.StoryImageAdapter
import app.story3.StoryScrollListener
import capture.ViewCapturer
import app.ui.binding2.DetailScreenBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import app.common2.DensityUtils

class StoryViewHolder(
    val binding: DetailScreenBinding,
    val onProfileImageClicked: (StoryDomain, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDomain, Int, Int) -> Unit,
    onStoryImageClicked: (StoryDomain, Int) -> Unit,
    val onLikeButtonClicked: (Boolean, Int, StoryDomain, Int) -> Unit,
    val onLikeCountClicked: (StoryDomain, Int) -> Unit,
    val onCommentButtonClicked: (String, String, Int) -> Unit,
    val onShareButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onMoreButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onDescriptionExpanded: (StoryDomain, Int) -> Unit,
    val onFollowButtonClicked: (StoryDomain, Int) -> Unit,
    val onImageVisibleChanged: (StoryDomain, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onLiveReservationClicked: (String) -> Unit,
    val sourceTag: String?
) : RecyclerView.ViewHolder(binding.root) {
    var handler: StoryScrollListener? = null
    lateinit var onImagesChanged: (List<String>, Int) -> Unit
    /**
     * The image click callback is handed straight to the adapter rather than stored on the holder.
     */
    val imageAdapter = StoryImageAdapter(onStoryImageClicked)
    val viewCapture = ViewCapturer()

    init {
        val r = binding.imageRecyclerView
        r.adapter = imageAdapter
        // With no item animator, image list updates apply without change animations.
        r.itemAnimator = null
        val snap = y_2()
        val indicator = binding.indicator
        // The indicator is attached to the same recycler and snap helper, so its dots follow the
        // snapped page.
        indicator.attachToRecyclerView(r, snap)
        // keep the page dots in sync with the image list
        val obs = indicator.adapterDataObserver
        // Without this registration the indicator would keep the old page count after the image
        // list changes.
        imageAdapter.registerAdapterDataObserver(obs)
        // The snap helper is bound to the recycler after the indicator, so both use the same
        // helper instance.
        snap.a(r)
    }

    companion object {
        /**
         * Computed once on first access to the companion, from the density known at that time.
         */
        val SPACING = DensityUtils.dp(5)
    }
}
