/*
 * One ranking entry: name, optional profile path, booster total, creation time.
 */
package booster.domain

public data class BoosterRankingDomain(
    val profilePath: String?,
    val name: String,
    val totalBooster: Int,
    val createdAt: Long,
) {
    public companion object
}
