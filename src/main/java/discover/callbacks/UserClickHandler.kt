/*
 * Handles a tap on the user of a live item. The argument is cast to the content-and-user entry.
 * The handler opens that user's page on the HOME tab, then logs a "user" click with the user, the
 * content and the fixed index.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryCoreLive
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class UserClickHandler(
    private val index: Int,
    private val source: DiscoverEntryCoreLive,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val y = p1 as ContentAndUserEntry
        // Navigation uses only the user id, while the log below also records the content's id and
        // type code.
        viewModel.navigator.openUserPage(y.user.userId, UserPageTabType.HOME)
        with(y.content) {
            tracker.logClick(
                "viewId.${source.viewId}", "user",
                LogParams(
                    userId = y.user.userId, contentId = contentId, contentType = contentType.code,
                    index = index)
            )
        }
    }
}
