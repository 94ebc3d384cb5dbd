/*
 * One ranking row: entry id, nullable profile path, name, booster total and creation time.
 */
package co.dalleno.booster.data.source.local.model

import androidx.annotation.Keep

@Keep
data class BoosterRankingEntryEntity(
    val entryId: Long,
    val profilePath: String?,
    val name: String,
    val totalBooster: Int,
    val createdAt: Long,
) {
    companion object
}
