/*
 * Handles a click on a search content result. It opens playback for the clicked content with the
 * search query, then logs a search/list/content click carrying the content's id, type code and
 * position, the owner's user id and the query. The argument must be a ContentAndUserEntry, or the
 * cast throws.
 */
package search.actions

import kotlin.jvm.functions.Function1
import analytics.LogEvent
import analytics.LogParams
import app.model7.ContentAndUserEntry
import show.grip.presentation.search.result.content.SearchContentViewModel

class ContentClickHandler(
    val position: Int,
    val query: String,
    val viewModel: SearchContentViewModel
) : Function1 {
  override fun invoke_2(it: Any?): Any {
    val contentAndUserEntry = it as ContentAndUserEntry
    val contentDomain = contentAndUserEntry.content
    viewModel.navigator.navigateToSearchContentsPlay(query, contentDomain.contentKeyWithCover)
    val contentsAction =
        LogParams(
            contentId = contentDomain.contentId,
            contentPosition = position,
            contentType = contentDomain.contentType.code,
            clickUserId = contentAndUserEntry.user.userId,
            searchKeyword = query
        )
    val feedMenu = LogEvent("search", "list", "content", contentsAction)
    viewModel.logMenuClick.m(feedMenu)
    return Unit
  }
}
