/*
 * Binds one shorts item in a hashtag list. It wires card and product clicks, loads the cover and
 * avatar images through Glide, and hands the playback URL to the video player. It then shows
 * either product details or an empty-product title. ShortsClickListener reads the holder's adapter
 * position and callbacks only when tapped, not at bind time. The autoplay flag is applied through
 * repeatOnLifecycle, so it is set again each time the lifecycle owner reaches RESUMED.
 */
package app.shorts.hashtag

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.factory.BindingViewHolder
import app.math.LogAccumulators
import app.ui.binding5.VideoItemBinding
import co.dalleno.common.ui.model.ImageType
import co.dalleno.shorts.R
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment.ProductTagClickHandler
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment.ShortsTagClickHandler
import com.bumptech.glide.Glide
import imageloader.loadImage
import imageoptions.ImageRequestOptions
import kotlinx.coroutines.launch
import resources.ContextColors
import shorts2.ListItem

class HashtagShortsListViewHolder(
    val binding: VideoItemBinding,
    onClickShorts: ShortsTagClickHandler,
    onClickShortsProduct: ProductTagClickHandler,
) : BindingViewHolder<Any>(binding.root) {
    /**
     * Both handlers are kept as plain function types so click listeners can call them with
     * position, shorts id, product id and cover URL.
     */
    val onClickShorts: (Int, String?, String?, String?) -> Unit = onClickShorts
    val onClickShortsProduct: (Int, String?, String?, String?) -> Unit = onClickShortsProduct

    override fun bind(item: Any) {
        // The unchecked cast throws ClassCastException for any item that is not a
        // ListItem.ShortsItem, so the adapter must only bind shorts items here.
        val shorts = item as ListItem.ShortsItem
        val shortsId = shorts.shortsId
        val product = shorts.product
        val shortsProductId = product?.productId
        val coverUrl = shorts.coverUrl

        // The listener is rebuilt on every bind, so a recycled holder reports the current item's
        // ids.
        binding.cardFrame.setOnClickListener(
            ShortsClickListener(
                holder = this,
                shortId = shortsId,
                productId = shortsProductId,
                coverUrl = coverUrl,
            )
        )

        val player = binding.videoPlayer
        val isCoverImageEmpty = coverUrl.isBlank()
        val coverBinding = player.coverBinding
        // Clearing the drawable for a blank cover stops a recycled view from keeping the previous
        // item's cover.
        if (isCoverImageEmpty) {
            coverBinding.coverImage.setImageDrawable(null)
        } else {
            val requestManager = Glide.with(player.context)
            loadImage(coverUrl, ImageType.F_W450_H675.postfix, requestManager)
                .O(ImageRequestOptions.create())
                .into(coverBinding.coverImage)
        }
        // Tags autoplay logging with this shorts id.
        player.setAutoPlayLogType(LogAccumulators.LogTarget.ShortsTarget(shortsId))

        player.setVideoUrls(listOf(shorts.playbackUrl))

        // The block reruns on every entry to RESUMED. The launched coroutine stays suspended in
        // repeatOnLifecycle until getScope() is cancelled.
        getScope().launch {
            getLifecycleOwner().repeatOnLifecycle(Lifecycle.State.RESUMED) {
                player.setPlayWhenReady(shorts.autoPlayEnabled)
            }
        }

        binding.titleText.text = shorts.title
        binding.nameText.text = shorts.userName

        shorts.profileUrl.let {
            // A blank profile URL falls back to the default avatar drawable. Otherwise the URL is
            // loaded with the F_W130_H130 postfix appended.
            if (it.isBlank()) {
                binding.avatarImage.setImageDrawable(
                    ContextColors.getDrawable(
                        context,
                        R.drawable.bg_video_profile_default,
                    )
                )
            } else {
                Glide.with(context)
                    .load(it + ImageType.F_W130_H130.postfix)
                    .into(binding.avatarImage)
            }
        }

        // product section
        val container = binding.container
        val emptyProductTitle = binding.emptyProductTitle
        val hasProductGroup = binding.hasProductGroup
        // With no product, the container listener is set to null so a recycled view cannot fire
        // the previous item's product click.
        when (product) {
            null -> {
                hasProductGroup.visibility = View.GONE
                emptyProductTitle.visibility = View.VISIBLE
                container.setOnClickListener(null)
            }

            else -> {
                hasProductGroup.visibility = View.VISIBLE
                emptyProductTitle.visibility = View.GONE
                with(binding) {
                    // The product name goes into timeText and the price into subtitleText.
                    timeText.text = product.name
                    subtitleText.text = product.price
                    Glide.with(context)
                        .load(product.imageUrl + ImageType.F_W130_H130.postfix)
                        .into(binding.thumbnail)
                    container.setOnClickListener(
                        ProductClickListener(
                            this@HashtagShortsListViewHolder,
                            shortsId,
                            product,
                            coverUrl,
                        )
                    )
                }
            }
        }
    }
}
