package tab

/**
 * A tab of the Discover ranking section's tab strip (RankingItem, bound by LottieCardBinding): its title, whether it is
 * the selected tab, whether it ranks lives (its mark then animates) and what its tap does.
 */
interface LottieState {
    fun isEnabled(): Boolean

    val title: String

    fun isLiveRanking(): Boolean

    fun invokeAction()
}
