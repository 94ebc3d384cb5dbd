package show.grip.data.database.entities

import androidx.annotation.Keep

/**
 * A stored content exhibition (the columns of the ContentExhibitionEntity table, in order); the
 * DAO reads title, image url and image size as nullable columns.
 */
@Keep
data class ContentExhibitionEntity(
    val exhibitionSeq: Long,
    val title: String?,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?
)
