/*
 * Fills the product panel from a shorts product state: a Glide thumbnail whose URL has the
 * image-type postfix appended, the name, an optional discount rate, the price and a count badge.
 */
package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsProductState
import app.ui.binding5.ProfileBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class ProductStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: ProfileBinding,
) : suspend (ShortsProductState) -> Unit {

    override suspend fun invoke(state: ShortsProductState) {
        val productViewBinding = binding.roundedPanel
        // The panel shows for one product or more, while the count group needs at least two, e.g.
        // a count of 1 shows the panel without the badge.
        productViewBinding.container.isVisible = state.count > 0
        val type = ImageType.F_W130_H130.postfix
        // The image is requested again on every state. Fixed drawables stand in while it loads or
        // when it fails, and it appears with a crossfade.
        Glide.with(productViewBinding.root.context)
            .load(state.imageUrl + type)
            .placeholder(2131231511)
            .error(2131231967)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(productViewBinding.icon)
        productViewBinding.actionText.text = state.nameText
        productViewBinding.titleText.apply {
            isVisible = state.discountRateText.isNotEmpty()
            text = state.discountRateText
        }
        productViewBinding.subtitleText.text = state.priceText
        productViewBinding.group.isVisible = state.count > 1
        productViewBinding.amountNumber.setNumberText(state.count.toString())
    }

}
