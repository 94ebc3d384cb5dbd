/*
 * Update payload for a product under a content item; the image path and the detail image list may
 * be null.
 */
package show.grip.data.api.apis

import androidx.annotation.Keep

@Keep
data class ModifyBelteFenBody(
        val contentId: String,
        val productId: String,
        val imagePath: String?,
        val productName: String,
        val stockCount: Int,
        val price: Long,
        val detailImagePathList: List<String>?
)
