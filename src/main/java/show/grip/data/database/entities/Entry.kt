/*
 * Ties an entry to a list through entryListId.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class Entry(
    val entryListId: Long
) {
    /**
     * Declared outside the constructor, so data-class equality and hashCode ignore it.
     */
    var entryId: Long = 0
}
