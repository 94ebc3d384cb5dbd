/*
 * On a follow click, sends a follow analytics event with the user id and the fixed list position,
 * then follows that user through the user action view model with a search referrer holding null.
 */
package app.searchhome

import analytics.AnalyticsEvent
import show.grip.domain.model.Referrer
import show.grip.domain.model.UserEntry
import show.grip.presentation.search.home.SearchHomeViewModel

class UserEntryFollowClickHandler(
    val analytics: SearchHomeViewModel.SearchHomeActions,
    val position: Int,
    val component: SearchHomeViewModel
) : (UserEntry) -> Unit {

    override fun invoke(p: UserEntry) {
        analytics.sendEvent(
            "follow",
            AnalyticsEvent(userId = p.userId, index = position)
        )
        component.userActionViewModel.followUser(
            p.userId,
            p.userName,
            Referrer.Search(null)
        )
    }
}
