package app.ui.contract

/** What a tap on an item does (the Discover ranking section's "more" item, MoreRankingItem). */
interface ClickHandler {
    fun onClick()
}
