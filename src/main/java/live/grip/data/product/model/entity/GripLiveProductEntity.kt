/*
 * Holds a product's id and image URL and copies both unchanged into a GripLiveProductModel through
 * toModel.
 */
package live.grip.data.product.model.entity

import androidx.annotation.Keep
import stream.model.GripLiveProductModel

@Keep
data class GripLiveProductEntity(
    val productId: String,
    val productImageUrl: String
) {
    fun toModel(): GripLiveProductModel {
        return GripLiveProductModel(
            productId = productId,
            productImageUrl = productImageUrl
        )
    }

    companion object
}
