/*
 * Picks one of four two-argument mappings by kind: a product-tab key, a progress position, an
 * item-and-time pair, or Unit. Each branch casts its arguments, so a mismatched kind throws
 * ClassCastException.
 */
package app.compose2

import co.dalleno.common.ui.widget.player.VideoPlayerView
import app.convert.toOptional
import app.domain.ProductDomain
import model.TimeModel
import kotlin.Unit

class ItemKeyLambda(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // For example, page 2 and a productId of P give "productTab:P_2".
            0 -> {
                val pageIndex = p1 as Int
                val product = p2 as ProductDomain
                "productTab:${product.productId}_$pageIndex"
            }
            1 -> {
                p1 as Unit
                val item = p2 as VideoPlayerView.PlayerProgress
                item.position
            }
            2 -> {
                val item = p1 as Pair<*, *>
                val time = p2 as TimeModel.Time
                Pair(item.second, time.toOptional())
            }
            else -> {
                // Both arguments are only type-checked, and the result is always Unit.
                p1 as String
                p2 as Int
                Unit
            }
        }
}
