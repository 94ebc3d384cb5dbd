/*
 * Handles a "more" tap on a media carousel. The URI string argument is routed through the view
 * model's selneNo, and a "more" click is logged with the carousel's view id and the index.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaCarousel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

internal class SchemeEventHandler(
    private val index: Int,
    private val source: DiscoverEntryMediaCarousel,
    private val tracker: DiscoverViewModel.DiscoverStreams,
    private val viewModel: DiscoverViewModel,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.selneNo.handleUriString(p1 as String)
        val vid = source.viewId
        tracker.logClick(
            "viewId.$vid", "more",
            LogParams(index = index)
        )
    }
}
