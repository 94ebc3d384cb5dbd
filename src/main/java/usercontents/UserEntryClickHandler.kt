/*
 * Handles a click on a user row in the user content list. It logs an analytics event with the row
 * position, the signed-in user and the tapped user's id, then opens that user's profile.
 */
package usercontents

import analytics.AnalyticsEvent
import analytics.LogEvent
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contents.user.UserContentsViewModel

class UserEntryClickHandler(
    private val viewModel: UserContentsViewModel,
    private val position: Int
) : (UserEntry) -> Unit {

    override fun invoke(entry: UserEntry) {

        viewModel
            .eventLogger
            .log(
                LogEvent(
                    screenAction = "profile.contentList",
                    action = "list",
                    itemType = "content.user",
                    analyticsEvent = AnalyticsEvent(
                        itemPosition = position,
                        from = viewModel.authUserId,
                        targetUserId = entry.userId
                    )
                )
            )
        // The profile always opens on the HOME tab, whatever row was tapped.
        viewModel
            .navigator
            .openProfile(
                OpenProfileWebCallbackData.Param(
                    entry.userId,
                    UserPageTabType.HOME
                )
            )
    }
}
