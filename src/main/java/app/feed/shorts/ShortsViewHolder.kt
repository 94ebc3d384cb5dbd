/*
 * Binds one shorts item to its views: the nickname, the description, the cover image and video in
 * the player, and an optional product block. Clicks on the item and on the product go to separate
 * action objects, each built from this holder and the item's data.
 */
package app.feed.shorts

import androidx.core.view.isInvisible
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import app.common2.setOnClick
import databinding.ShortsBinding
import app.feed.model.FeedListItem
import app.math.LogAccumulators.LogTarget
import kotlinx.coroutines.launch
import listener.FeedListListener
import app.factory.BindingViewHolder

class ShortsViewHolder(
    val binding: ShortsBinding,
    val viewEventReceiver: FeedListListener,
) : BindingViewHolder<FeedListItem.Shorts>(binding.root) {

    override fun onBind(item: FeedListItem.Shorts) {
        // Each click launches a new coroutine in the holder's scope.
        binding.shortsLayout.setOnClick { scope.launch(block = ShortsItemProgressCoroutine(this, item)) }
        val shorts = item.shorts

        binding.nickname.text = shorts.owner.userName
        binding.description.text = shorts.description

        binding.player.apply {
            // A fixed size postfix is appended to the cover URL before it loads.
            Glide.with(context).load(shorts.coverUrl + ImageType.F_W450_H675.postfix).into(this.binding.coverImage)
            autoPlayLogType = LogTarget.ShortsTarget(shorts.shortsId)
            videoUrls = listOf(shorts.playbackUrl)
        }

        val product = shorts.activatedProduct
        // Keeps the layout's space when there is no product.
        binding.productLayout.isInvisible = product == null
        binding.productLayout.setOnClick(ShortsProductClickAction(this, shorts, item.feedId, item.viewId))
        binding.productImage.loadImage(product?.imageUrl)
        // With no product, these texts are set to null, so a recycled view shows no earlier
        // product.
        binding.productName.text = product?.name
        binding.productPrice.text = product?.price
    }
}
