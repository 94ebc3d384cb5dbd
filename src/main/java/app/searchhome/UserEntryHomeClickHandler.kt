/*
 * On a user click, sends a user analytics event with the user id and the fixed list position, then
 * opens that user's page on the home tab.
 */
package app.searchhome

import analytics.AnalyticsEvent
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.search.home.SearchHomeViewModel

class UserEntryHomeClickHandler(
    val analytics: SearchHomeViewModel.SearchHomeActions,
    val position: Int,
    val component: SearchHomeViewModel
) : (UserEntry) -> Unit {

    override fun invoke(p: UserEntry) {
        analytics.sendEvent(
            "user",
            AnalyticsEvent(userId = p.userId, index = position)
        )
        component.navigator.openUserPage(p.userId, UserPageTabType.HOME)
    }
}
