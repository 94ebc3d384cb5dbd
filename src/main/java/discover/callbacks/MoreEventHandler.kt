/*
 * Handles a "more" tap on a story component. The argument must be a URI string, which the view
 * model's selneNo routes. The click is then logged with the section's view id and index.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverStoryComponentEntry
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class MoreEventHandler(
    private val index: Int,
    private val source: DiscoverStoryComponentEntry,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        // A non-String argument throws ClassCastException here, before anything is logged.
        viewModel.selneNo.handleUriString(arg as String)
        val vid = source.viewId
        tracker.logClick(
            "viewId.$vid", "more",
            LogParams(index = index)
        )
    }
}
