/*
 * Handles a tap on a live item in a core-live section. The argument is cast to the
 * content-and-user entry. The handler navigates to the content as a HOME_CORE_BROADCAST entry,
 * then logs a "live" click.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryCoreLive
import app.model7.DiscoverEntryType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class LiveClickHandler(
    private val index: Int,
    private val source: DiscoverEntryCoreLive,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val y = p1 as ContentAndUserEntry
        viewModel.navigator.onContentClick(
            y.content.contentKeyWithCover, null, DiscoverEntryType.HOME_CORE_BROADCAST)
        // Inside this block, contentId and contentType belong to the tapped content. The user id
        // is read from the entry's user, and the index is fixed at construction.
        with(y.content) {
            tracker.logClick(
                "viewId.${source.viewId}", "live",
                LogParams(
                    userId = y.user.userId, contentId = contentId, contentType = contentType.code,
                    index = index)
            )
        }
    }
}
