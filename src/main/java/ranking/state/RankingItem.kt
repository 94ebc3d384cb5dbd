package ranking.state

/**
 * One row of a content's booster ranking, as `BoosterRankingAdapter` shows it: the sender's
 * profile image, name and booster count (`BoosterRankingDomain`'s profilePath, name, totalBooster).
 */
data class RankingItem(
    val thumbnailUrl: String?,
    val title: String,
    val viewCount: Int,
)
