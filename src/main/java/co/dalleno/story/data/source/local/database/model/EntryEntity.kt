/*
 * Links an entry to its list through entryListId.
 */
package co.dalleno.story.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class EntryEntity(
    val entryListId: Long,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var entryId: Long = 0
}
