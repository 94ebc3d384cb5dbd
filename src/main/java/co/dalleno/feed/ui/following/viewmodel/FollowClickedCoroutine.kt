/*
 * Handles a follow tap by reading the current session once. For a logged-in user it starts the
 * follow in the background and logs a follow analytics event. Otherwise it asks for sign-in and
 * keeps the target user in lastClickEvent.
 */
package co.dalleno.feed.ui.following.viewmodel

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation2.NavigationIntent

class FollowClickedCoroutine(
    private val viewModel: RallaVexListViewModel,
    private val userId: String,
    private val userName: String,
    private val sourceName: String,
    private val followEvent: AnalyticsEvent,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // Only logged-in users can follow
        val storyWithUserInfo = viewModel.userFlows.observeSession().first()

        if (storyWithUserInfo.userInfo.isLoggedIn()) {
            // The follow runs in its own coroutine on the view model's dispatcher, so invoke does
            // not wait for it and logs the event straight after starting it.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.feedActions.follow(userId, userName)
            }
            // The copy sets only the list position and the fixed "following" screen name.
            val analyticsEvent = followEvent.copy(
                position = position,
                screenName = "following"
            )
            viewModel.logAnalyticsEvent(sourceName, "follow", analyticsEvent)
        } else {
            viewModel.navigationEvents.emit(NavigationIntent.ShowSignInDialog)
            // Remember the pending follow target
            viewModel.lastClickEvent = Pair(userId, userName)
        }
    }
}
