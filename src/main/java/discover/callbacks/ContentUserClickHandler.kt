/*
 * Handles a tap on the author of a content card: opens that user's page on the HOME tab, then logs
 * a "user" click with the same content event the content handlers build.
 */
package discover.callbacks

import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryPromotion
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 콘텐츠&사용자 섹션 선언 람다.
 */
class ContentUserClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ContentAndUserEntry, Int) -> Unit {
    override fun invoke(content: ContentAndUserEntry, index: Int) {
        // Only the user id is used here; the content itself is not opened.
        viewModel.navigator.openUserPage(content.user.userId, UserPageTabType.HOME)
        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "user",
            tracker.buildContentEvent(content, sessionId, index, position),
        )
    }
}
