package show.grip.data.database.entities

import androidx.annotation.Keep

/**
 * A subcategory of a content category entry, stored as JSON in the entry's children column.
 */
@Keep
data class ContentSubCategoryAttribute(
    val categorySeq: Long,
    val parentCategorySeq: Long?,
    val categoryName: String
)
