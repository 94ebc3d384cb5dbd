/*
 * After a login, asks for a refresh of the current recommend feed, then tells the screen to scroll
 * to the top. A logout does nothing.
 */
package co.dalleno.feed.ui.recommend.viewmodel

import app.navigation2.NavigationIntent

class LoginStateRefresh(private val model: FeedRecommendListViewModel) {
    suspend operator fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            model.refreshing.emit(model.getRecommendFeedId())
            model.navigationIntents.emit(NavigationIntent.ScrollToTop)
        }
    }
}
