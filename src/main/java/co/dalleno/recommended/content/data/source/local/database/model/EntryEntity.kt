package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

/**
 * Only entryListId takes part in equals and hashCode, so two entries differing only in entryId
 * compare equal.
 */
@Keep
data class EntryEntity(
    val entryListId: Long,
) {
    // Not part of equals/hashCode/copy; assigned after construction
    var entryId: Long = 0
}
