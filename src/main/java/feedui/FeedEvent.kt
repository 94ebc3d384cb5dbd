package feedui

import app.navigation2.FeedContentPlayModel

/** One-time effects of the feed shorts list. */
sealed class FeedEvent {
    data class ShowError(val message: String?) : FeedEvent()
    data class NavigateToShortsPlayer(val play: FeedContentPlayModel) : FeedEvent()
}
