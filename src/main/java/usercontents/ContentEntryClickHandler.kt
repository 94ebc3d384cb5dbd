/*
 * Handles a click on a content row in a user's content list. It logs an analytics event with the
 * row's position, content id and content type code, then opens that content for the signed-in
 * user.
 */
package usercontents

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.model7.ContentAndUserEntry
import show.grip.presentation.contents.user.UserContentsViewModel

class ContentEntryClickHandler(
    private val viewModel: UserContentsViewModel,
    private val position: Int
) : (ContentAndUserEntry) -> Unit {

    override fun invoke(
        contentAndUserEntry: ContentAndUserEntry
    ): Unit {

        val content = contentAndUserEntry.content
        viewModel
            .eventLogger
            .log(
                LogEvent(
                    screenAction = "profile.contentList",
                    action = "list",
                    itemType = "content",
                    analyticsEvent = AnalyticsEvent(
                        itemPosition = position,
                        itemId = content.contentId,
                        itemType = content
                            .contentType
                            .code,
                        from = viewModel.authUserId
                    )
                )
            )
        // openContent receives the content key with cover, not the plain content id that was
        // logged.
        viewModel
            .navigator
            .openContent(
                viewModel.authUserId,
                content
                    .contentKeyWithCover
            )
    }
}
