/*
 * Carries a product's name, image path, stock count, price and cart flag; gameId and detail images
 * may be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class CreateBelteFenBody(
    val contentId: String,
    val productName: String,
    val imagePath: String,
    val stockCount: Int,
    val price: Long,
    val addToCart: Boolean,
    val gameId: String?,
    val detailImagePathList: List<String>?
)
