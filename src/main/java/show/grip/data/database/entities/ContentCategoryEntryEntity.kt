/*
 * Holds one named category of an entry with its subcategory attributes.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ContentCategoryEntryEntity(
    val entryId:Long,
    val categorySeq:Long,
    val categoryName: String,
    val children: List<ContentSubCategoryAttribute>
)
