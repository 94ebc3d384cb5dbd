/*
 * Handles a content tap in a core-live section. The first argument is cast to the content-and-user
 * entry and the second to a Boolean flag. The handler navigates to the content, then logs a
 * "content" click with the position fixed at construction.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryCoreLive
import app.model7.DiscoverEntryType
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class ContentPlaybackHandler(
    private val index: Int,
    private val source: DiscoverEntryCoreLive,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val y = p1 as ContentAndUserEntry
        val b = p2 as Boolean

        // Navigation happens before logging. No extra argument is passed, and the entry type is
        // CONTENT.
        viewModel.navigator.onContentClick(
            y.content.contentKeyWithCover, null, DiscoverEntryType.CONTENT)
        // playSpeed is logged as "1x" only when the Boolean argument is true, and null otherwise.
        with(y.content) {
            tracker.logClick(
                "viewId.${source.viewId}", "content",
                LogParams(
                    contentId = contentId,
                    contentType = contentType.code,
                    playSpeed = if (b) "1x" else null,
                    index = index)
            )
        }
    }
}
