/*
 * Holds an exhibition's number, title and optional image with its dimensions.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductExhibitionEntity(
    val exhibitionSeq: Long,
    val title: String,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?
)
