package live.grip.data.product.model.entity

import androidx.annotation.Keep
import stream.model.ProductModel

@Keep
data class GripLiveProductEntity(
    val productId: String,
    val productImageUrl: String
) {
    /**
     * Maps one-to-one onto the domain model; no field is renamed, defaulted or validated here.
     */
    fun toModel(): ProductModel {
        return ProductModel(
            productId = productId,
            productImageUrl = productImageUrl
        )
    }

    companion object
}
