package app.ranking.state

/** One cell of the booster history dialog's sender ranking: a sender (RANKING) or the "more" cell after them (MORE). */
data class RankingItem(
    val id: Long,
    val type: Type,
    val thumbnailUrl: String?,
    val name: String,
    val score: Int,
) {
    enum class Type { RANKING, MORE }
}
