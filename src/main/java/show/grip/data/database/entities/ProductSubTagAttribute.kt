/*
 * Holds one sub-tag's number, name, and its strong and selected flags.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductSubTagAttribute(
    val tagSeq: Long,
    val tagName: String,
    val strong: Boolean,
    val selected: Boolean,
)
