/*
 * Carries one exhibition record; defaults allow construction with no arguments, and the image URL
 * and size may be null.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ContentExhibitionResponse(
    val exhibitionSeq: Long = 0,
    val title: String = "",
    val imageUrl: String? = null,
    val imageWidth: Int? = null,
    val imageHeight: Int? = null
)
