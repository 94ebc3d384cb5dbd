package booster.dto

/**
 * One ranking row; profilePath may be null when no image is set.
 */
data class BoosterRankingData(
    val profilePath: String?,
    val name: String,
    val totalBooster: Int,
    val createdAt: Long,
) {
    companion object
}
