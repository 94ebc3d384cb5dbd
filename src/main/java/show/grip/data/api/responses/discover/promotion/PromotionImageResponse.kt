/*
 * Promotion image size and path, zero or empty by default.
 */
package show.grip.data.api.responses.discover.promotion

import androidx.annotation.Keep

@Keep
data class PromotionImageResponse(
    val height: Int = 0,
    val width: Int = 0,
    val path: String = "",
)
