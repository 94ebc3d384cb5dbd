/*
 * Pairs a product identifier with the URL of its image.
 */
package stream.model

data class GripLiveProductModel(
    val productId: String,
    val productImageUrl: String,
)
