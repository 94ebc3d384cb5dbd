/*
 * Immutable tag entry record holding an entry id, a tag sequence and name, an optional icon with
 * its size, and a live flag.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductTagEntryEntity(
    val entryId: Long,
    val tagSeq: Long,
    val tagName: String,
    val iconUrl: String?,
    val iconWidth: Int?,
    val iconHeight: Int?,
    val live: Boolean,
)
