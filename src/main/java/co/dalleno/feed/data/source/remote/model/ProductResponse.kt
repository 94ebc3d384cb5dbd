/*
 * Describes one product, with price and discount rate kept as strings; only the image URL may be
 * null.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ProductResponse(
    val productId: String = "",
    val name: String = "",
    val imageUrl: String? = null,
    val price: String = "",
    val discountRate: String = ""
)
