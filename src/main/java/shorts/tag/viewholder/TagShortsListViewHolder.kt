/*
 * Binds one tagged short to a video row by wiring click listeners, giving the player its cover and
 * playback URL, tying autoplay to the resumed lifecycle, and filling caption and profile views.
 * Items with a product show an overlay with its name, price and thumbnail and make the video
 * container clickable. Items without one hide the overlay and show the caption status view
 * instead.
 */
package shorts.tag.viewholder

import android.widget.ImageView
import app.factory.BindingViewHolder
import app.shorts.tag.TagShortsListItem
import app.math.LogAccumulators
import app.ui.binding5.VideoItemBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.dalleno.common.ui.model.ImageType
import show.grip.R

class TagShortsListViewHolder(
    val binding: VideoItemBinding,
    val onClickShorts: (Int, String, String?, String) -> Unit,
    val onClickShortsProduct: (Int, String, String?, String) -> Unit,
) : BindingViewHolder<TagShortsListItem>(binding.root) {

    override fun onBind(item: TagShortsListItem) {
        val shortsInfo = item.shortsId
        val productId = item.product?.productId
        val coverImage = item.coverUrl
        // The corner listener is set for every item; productId is null when the item has no
        // product.
        binding.coveredCorner.setOnClickListener(
            AdapterItemClickListener(
                this,
                shortsInfo,
                productId,
                coverImage,
            ),
        )
        binding.coveredPlayer.bind(coverImage)
        binding.coveredPlayer.autoPlayLogType = LogAccumulators.LogTarget.ShortsTarget(shortsInfo)
        binding.coveredPlayer.videoUrls = listOf(item.playbackUrl)
        // Each bind launches a coroutine that sets playWhenReady from the item's autoplay flag
        // every time the lifecycle reaches RESUMED. repeatOnLifecycle cancels the block when the
        // lifecycle drops below RESUMED and reruns it on the next resume.
        scope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.coveredPlayer.playWhenReady = item.autoPlayEnabled
            }
        }
        binding.applyItemDetails(
            title = item.title,
            userName = item.userName,
            profileUrl = item.profileUrl,
        )
        with(binding) {
            val product = item.product
            if (product == null) {
                // Clearing the listener stops one set by an earlier product bind of this holder
                // from firing for a product-less item.
                videoContainer.setOnClickListener(null)
                overlayViews.isGone = true
                captionStatus.isVisible = true
            } else {
                videoContainer.setOnClickListener(
                    AdapterModelClickListener(
                        this@TagShortsListViewHolder,
                        shortsInfo,
                        product,
                        item.coverUrl
                    ),
                )
                overlayViews.isVisible = true
                captionStatus.isGone = true

                captionMiddle.text = product.name
                captionBottom.text = product.price
                // Uses the same size postfix as the profile image, appended directly to the
                // product image URL.
                Glide.with(context)
                    .load("${product.imageUrl}${ImageType.F_W130_H130.postfix}")
                    .into(imageThumbnail)
            }
        }
    }

    private fun VideoItemBinding.applyItemDetails(
        title: String?,
        userName: String,
        profileUrl: String,
    ) {
        captionTop.text = title
        captionProfile.text = userName
        imageProfile.applyImage(profileUrl)
    }

    private fun ImageView.applyImage(
        imageUrl: String,
    ) = if (imageUrl.isBlank()) {
        setImageDrawable(ContextCompat.getDrawable(this@TagShortsListViewHolder.context, R.drawable.ic_profile))
    } else {
        Glide.with(this@TagShortsListViewHolder.context)
            .load("$imageUrl${ImageType.F_W130_H130.postfix}")
            .into(this)
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
