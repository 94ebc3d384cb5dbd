/*
 * Given one content item of the my-contents list, it logs an analytics event with the bound row
 * position, the author and the content type code, then opens the content for its author.
 */
package app.mycontents

import analytics.AnalyticsEvent
import analytics.LogEvent
import api.contentqna.MediaContent
import show.grip.presentation.contents.my.MyContentsViewModel

class MyContentsItemHandler(
    val viewModel: MyContentsViewModel,
    val position: Int
) : (MediaContent) -> Unit {

    override fun invoke(contentAndUserEntry: MediaContent) {
        val contentId = contentAndUserEntry.content.contentId
        val content = contentAndUserEntry.content
        val code = content.contentType.code
        val user = contentAndUserEntry.user
        val userId = user.userId
        // Position comes from the constructor, so each handler instance is bound to one row.
        val event = AnalyticsEvent(
            position = position,
            userId = userId,
            contentId = contentId,
            contentType = code
        )
        viewModel.logger.log(LogEvent("my.contentList", "list", "content", event))
        viewModel.navigator.openContent(user.userId, content.contentKeyWithCover)
    }
}
