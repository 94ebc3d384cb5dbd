/*
 * Immutable tag record holding a sequence number, a name, and an optional image with its size and
 * featured title.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductTagEntity(
    val tagSeq: Long,
    val tagName: String,
    val imageUrl: String?,
    val imageWidth: Int?,
    val imageHeight: Int?,
    val featuredTitle: String?
)
