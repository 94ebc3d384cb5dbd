/*
 * One handler class serves two sections. The constructor that is used fixes the kind: 0 for a
 * story-component title tap and 1 for a top-banner page-indicator tap. invoke then casts its
 * argument and source to match that kind.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverNewTopBanner
import app.model7.DiscoverStoryComponentEntry
import app.model7.PageSection
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class PageEventHandler : (Any) -> Unit {
    /**
     * 0 means the story-component constructor was used, and 1 means the top-banner constructor was
     * used. Nothing else assigns it.
     */
    private val kind: Int
    private val tracker: DiscoverViewModel.DiscoverStreams
    private val index: Int
    private val viewModel: DiscoverViewModel
    private val source: PageSection

    constructor(n: Int, p: DiscoverStoryComponentEntry, s: DiscoverViewModel.DiscoverStreams, vm: DiscoverViewModel) {
        kind = 0
        index = n
        source = p
        tracker = s
        viewModel = vm
    }

    constructor(n: Int, p: DiscoverNewTopBanner, s: DiscoverViewModel.DiscoverStreams, vm: DiscoverViewModel) {
        kind = 1
        index = n
        source = p
        tracker = s
        viewModel = vm
    }

    override fun invoke(arg: Any) {
        // For kind 0, the argument is a URI string that is routed before a "title" click is
        // logged.
        if (kind == 0) {
            viewModel.selneNo.handleUriString(arg as String)
            val vid = (source as DiscoverStoryComponentEntry).viewId
            tracker.logClick(
                "viewId.$vid", "title",
                LogParams(index = index)
            )
        } else {
            // For kind 1, the argument is the page position, which is logged together with the
            // index.
            val p = arg as Int
            val vid = (source as DiscoverNewTopBanner).viewId
            tracker.logClick(
                "viewId.$vid", "page_indicator",
                LogParams(index = index, position = p)
            )
            // The notification dialog opens only after the page-indicator click has been logged.
            viewModel.navigator.openNotificationDialog()
        }
    }
}
