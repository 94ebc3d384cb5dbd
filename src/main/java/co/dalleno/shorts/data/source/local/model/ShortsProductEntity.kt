/*
 * Holds a product tied to a short by shortsId; price and discount stay as text.
 */
package co.dalleno.shorts.data.source.local.model

import androidx.annotation.Keep

@Keep
data class ShortsProductEntity(
    val shortsId: String,
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
) {
    companion object
}
