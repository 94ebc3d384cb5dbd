package show.grip.data.database.entities

import androidx.annotation.Keep

/**
 * A sub-tag of a content tag, stored as JSON in the tag's children column.
 */
@Keep
data class ContentSubTagAttribute(
    val tagSeq: Long,
    val tagName: String,
    val strong: Boolean,
    val selected: Boolean
)
