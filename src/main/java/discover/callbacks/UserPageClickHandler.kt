/*
 * Handles a tap on a content card's author: opens that user's page on the HOME tab, then logs a
 * "content.user" click whose params carry the section position and the user id.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryContent
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 콘텐츠 작성자 클릭 람다.
 */
class UserPageClickHandler(
    private val position: Int,
    private val entry: DiscoverEntryContent,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry) -> Unit {
    override fun invoke(content: ContentAndUserEntry) {
        viewModel.navigator.openUserPage(content.user.userId, UserPageTabType.HOME)

        // This handler takes no card index, so the section position is logged as the index.
        tracker.logClick(
            entry.viewId.let { "viewId.$it" },
            "content.user",
            LogParams(index = position, userId = content.user.userId),
        )
    }
}
