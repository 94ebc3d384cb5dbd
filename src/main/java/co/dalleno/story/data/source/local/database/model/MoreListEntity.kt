/*
 * Immutable record holding an entry's cursor, totals, more flag, title, user name and follow flag.
 */
package co.dalleno.story.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class MoreListEntity(
    val entryId: Long,
    val cursor: Long,
    val totalCount: Long,
    val isMore: Boolean,
    val title: String,
    val userName: String,
    val isFollow: Boolean,
)
