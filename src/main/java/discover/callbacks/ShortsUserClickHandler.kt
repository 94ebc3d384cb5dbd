/*
 * Handles a tap on a shorts author: opens that user's page on the HOME tab, then logs a "user"
 * click with the shorts event built for this section.
 */
package discover.callbacks

import app.model7.DiscoverEntryPromotion
import show.grip.domain.model.ShortsCurationEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * 숏츠 작성자 클릭 람다.
 */
class ShortsUserClickHandler(
    private val position: Int,
    private val sessionId: Long,
    private val section: DiscoverEntryPromotion,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (ShortsCurationEntry, Int) -> Unit {
    override fun invoke(shorts: ShortsCurationEntry, index: Int) {
        viewModel.navigator.openUserPage(shorts.userId, UserPageTabType.HOME)
        // The "user" label sets this apart from the "shorts" and "product" clicks, which use the
        // same event builder.
        tracker.logClick(
            section.viewId.let { "viewId.$it" },
            "user",
            tracker.buildShortsEvent(shorts, sessionId, index, position),
        )
    }
}
