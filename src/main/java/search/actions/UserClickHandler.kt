/*
 * Handles a click on a user in search results. It opens that user's profile web page on the HOME
 * tab, then logs a search/list/user click with the position, user id and query. Unlike content
 * clicks, no content id or type is logged. The argument must be a UserEntry.
 */
package search.actions

import kotlin.jvm.functions.Function1
import analytics.LogEvent
import analytics.LogParams
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.search.result.content.SearchContentViewModel

class UserClickHandler(
    val position: Int,
    val query: String,
    val viewModel: SearchContentViewModel
) : Function1 {
  override fun invoke_2(it: Any?): Any {
    val userEntry = it as UserEntry
    viewModel.navigator.openProfileWebPage(
        OpenProfileWebCallbackData.Param(userEntry.userId, UserPageTabType.HOME)
    )
    val contentsAction =
        LogParams(
            contentPosition = position,
            clickUserId = userEntry.userId,
            searchKeyword = query
        )
    val feedMenu = LogEvent("search", "list", "user", contentsAction)
    viewModel.logMenuClick.m(feedMenu)
    return Unit
  }
}
