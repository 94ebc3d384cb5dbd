package ranking

/**
 * Which ranking tab the discover screen shows: none picked yet, or the tab at [Selected.index]
 * (the server's default, or the user's pick).
 */
sealed class RankingTabState {
    object Initial : RankingTabState()

    data class Selected(val index: Int) : RankingTabState()
}
