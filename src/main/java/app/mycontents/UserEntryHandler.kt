/*
 * Given a user entry, it logs a content.user event with the bound list position, then opens that
 * user's page on its home tab.
 */
package app.mycontents

import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contents.my.MyContentsViewModel

class UserEntryHandler(
    val viewModel: MyContentsViewModel,
    val position: Int
) : (UserEntry) -> Unit {

    override fun invoke(it: UserEntry) {
        // The entry's own id fills both userId and targetUserId.
        val event = AnalyticsEvent(
            position = position,
            userId = it.userId,
            targetUserId = it.userId
        )
        viewModel.logger.log(LogEvent("my.contentList", "list", "content.user", event))
        viewModel.navigator.openUserPage(it.userId, UserPageTabType.HOME)
    }
}
