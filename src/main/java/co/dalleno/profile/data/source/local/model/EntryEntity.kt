/*
 * Names an entry's list; mutable entryId stays out of equals and copy.
 */
package co.dalleno.profile.data.source.local.model

import androidx.annotation.Keep

@Keep
data class EntryEntity(
    val entryListId: String,
) {
    var entryId: Long = 0L
}
