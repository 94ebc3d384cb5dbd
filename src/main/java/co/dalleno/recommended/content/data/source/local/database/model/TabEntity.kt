/*
 * Immutable tab record pairing an entry id and sequence number with a tab name.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class TabEntity(
    val entryId: Long,
    val tabSeq: Long,
    val tabName: String
) {
    companion object
}
