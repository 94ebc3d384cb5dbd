/*
 * Pairs an entry id with one category's sequence number and name; @Keep stops code shrinking from
 * removing it.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ProductCategoryEntryEntity(
    val entryId: Long,
    val categorySeq: Long,
    val categoryName: String
) {
    companion object
}
