/*
 * Video source for a product, with a playback progress value.
 */
package app.live.product

data class ProductVideo(
    val productId: String,
    val videoUrl: String,
    val progress: Long
)
