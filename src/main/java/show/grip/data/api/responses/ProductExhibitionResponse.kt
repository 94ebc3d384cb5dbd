/*
 * Describes an exhibition by number and title, with an optional image URL, width and height.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ProductExhibitionResponse(
    val exhibitionSeq: Long = 0,
    val title: String = "",
    val imageUrl: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null
)
