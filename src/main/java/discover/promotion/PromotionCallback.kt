package discover.promotion

import app.product.options.ProductOptionsDialogFragmentArgs
import app.model7.ProductEntry
import show.grip.domain.model.Referrer
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel

/**
 * Shared callback. Kind 0 turns the play flag into the content's playlist.
 * Any other kind posts a product click to the product tag screen.
 */
class PromotionCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * Unchecked casts: kind 0 requires a DiscoverPromotionContentViewModel target and a Boolean
     * argument, any other kind a ProductTagNavViewModel and a ProductEntry, or a
     * ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val target = target as DiscoverPromotionContentViewModel
                // A false flag yields an empty playlist.
                return if (p1 as Boolean) {
                    listOf(target.content.content.videoUrl)
                } else {
                    emptyList<String>()
                }
            }

            else -> {
                val target = target as ProductTagNavViewModel
                // postValue delivers on the main thread and keeps only the latest value if several
                // are posted before delivery.
                target.itemClicks.postValue(ProductOptionsDialogFragmentArgs(
                    productId = (p1 as ProductEntry).productId,
                    referrer = Referrer.Store,
                ))
                return Unit
            }
        }
    }
}
