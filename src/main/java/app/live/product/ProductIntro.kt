/*
 * Display fields for one product; viewCount may be null.
 */
package app.live.product

data class ProductIntro(
    val productId: String,
    val productName: String,
    val imageUrl: String,
    val price: String,
    val viewCount: Int?,
    val startTime: Int
)
