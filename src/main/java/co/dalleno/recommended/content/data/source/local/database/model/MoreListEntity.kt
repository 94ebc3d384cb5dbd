/*
 * Stores per-entry list state: a numeric cursor plus the isMore and isRankingEnabled flags.
 */
package co.dalleno.recommended.content.data.source.local.database.model

import androidx.annotation.Keep

@Keep
data class MoreListEntity(
    val entryId: Long,
    val cursor: Long,
    val isMore: Boolean,
    val isRankingEnabled: Boolean,
)
