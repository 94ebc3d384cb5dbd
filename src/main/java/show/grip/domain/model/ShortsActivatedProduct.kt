/*
 * Holds one product's id, name, image URL, and price and discount rate, all kept as strings.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ShortsActivatedProduct(
    val productId: String,
    val name: String,
    val imageUrl: String,
    val price: String,
    val discountRate: String,
)
