package booster.dto

import co.dalleno.booster.data.source.local.model.BoosterRankingEntryView

/**
 * One ranking row; profilePath may be null when no image is set.
 */
data class BoosterRankingData(
    val profilePath: String?,
    val name: String,
    val totalBooster: Int,
    val createdAt: Long,
) {
    companion object {
        /** A cached ranking row as data; only the ranking entity of the view is read. */
        fun of(view: BoosterRankingEntryView) = view.boosterRankingEntryEntity.let { entity ->
            BoosterRankingData(entity.profilePath, entity.name, entity.totalBooster, entity.createdAt)
        }
    }
}
