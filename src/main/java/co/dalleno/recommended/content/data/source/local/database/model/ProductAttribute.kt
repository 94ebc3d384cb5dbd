/*
 * Immutable holder of a product's id, name, image URL and price, each a non-null String.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class ProductAttribute(
    val productId: String,
    val productName: String,
    val productImageUrl: String,
    val price: String
) {
    companion object
}
