/*
 * Emits ScrollToTop when the logged-in flag is true. A false value emits nothing.
 */
package co.dalleno.feed.ui.following.viewmodel

import app.navigation2.NavigationIntent

class LoggedInEffect(
    private val model: RallaVexListViewModel
) {
    suspend fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            model.navigationIntents.emit(NavigationIntent.ScrollToTop)
        }
    }

}
