package app.feed.shorts

import androidx.core.view.isInvisible
import co.dalleno.common.ui.model.ImageType
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel
import com.bumptech.glide.Glide
import app.common2.setOnClick
import databinding.ShortsBinding
import app.feed.model.FeedListItem
import image.load
import app.math.LogAccumulators.LogTarget
import presenter.ContentPresenter
import app.factory.BindingViewHolder

class ShortsViewHolder(
    val binding: ShortsBinding,
    viewEventReceiver: RallaVexListViewModel,
) : BindingViewHolder<FeedListItem.Shorts>(binding.root) {
    /**
     * Exposes the view model only through its ContentPresenter type, so binding code reaches just
     * the presenter calls.
     */
    val viewEventReceiver: ContentPresenter = viewEventReceiver

    override fun onBind(item: FeedListItem.Shorts) {
        binding.shortsLayout.setOnClick { viewEventReceiver.onShortsClick(item) }
        val shorts = item.shorts

        binding.nickname.text = shorts.owner.nickname
        binding.description.text = shorts.description

        binding.player.apply {
            load(shorts.coverUrl, ImageType.F_W450_H675.postfix, Glide.with(context)).into(playerBinding.coverImage)
            setAutoPlayLogType(LogTarget.Content.ShortsTarget(shorts.shortsId))
            // Single playback URL, wrapped in a list because the player takes several.
            setVideoUrls(listOf(shorts.playbackUrl))
        }

        val product = shorts.activatedProduct
        // Keeps the layout's space when there is no product.
        binding.productLayout.isInvisible = product == null
        // The click action is set even when the product is null; the layout is then invisible, so
        // it gets no taps but keeps its space.
        binding.productLayout.setOnClick(ShortsProductClickAction(this, shorts, item.feedId, item.viewId))
        // Null product clears the image, name and price so a recycled holder shows nothing from an
        // earlier item.
        binding.productImage.setImageUrl(product?.imageUrl)
        binding.productName.text = product?.name
        binding.productPrice.text = product?.price
    }
}
