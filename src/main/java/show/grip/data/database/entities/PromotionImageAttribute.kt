/*
 * Holds a promotion image's height, width and path as embedded columns and converts them into
 * PromotionImage.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.PromotionImage

@Keep
data class PromotionImageAttribute(
    val height: Int = 0,
    val width: Int = 0,
    val path: String = ""
) {

    fun toDomain() = PromotionImage(
        height, width, path
    )

    companion object
}
