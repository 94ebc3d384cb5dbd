/*
 * Holds one product as a local record tied to a feed entry, built from a network product response
 * by copying its fields one to one.
 */
package co.dalleno.feed.data.source.local.model.entity

import androidx.annotation.Keep
import co.dalleno.feed.data.source.remote.model.ProductResponse

@Keep
data class ProductEntryEntity(
    val entryId: Long,
    val productId: String,
    val name: String,
    val imageUrl: String?,
    val price: String,
    val discountRate: String
) {
    companion object {
        /**
         * The entry id is not part of the response, so the caller supplies it; a null imageUrl
         * passes through unchanged.
         */
        fun fromResponse(entryId: Long, response: ProductResponse): ProductEntryEntity {
            return ProductEntryEntity(
                entryId = entryId,
                productId = response.productId,
                name = response.name,
                imageUrl = response.imageUrl,
                price = response.price,
                discountRate = response.discountRate
            )
        }
    }
}
