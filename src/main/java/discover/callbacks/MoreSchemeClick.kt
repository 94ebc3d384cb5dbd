/*
 * Handles the grid's "more" link: it passes the scheme string to viewModel.selneNo and logs a
 * "more" click carrying the section position.
 */
package discover.callbacks

import analytics.LogParams
import app.model7.DiscoverEntryMediaGrid
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams

class MoreSchemeClick(
    val position: Int,
    val shortsData: DiscoverEntryMediaGrid,
    val actionLog: DiscoverStreams,
    val viewModel: DiscoverViewModel
) : Function1<String, Unit> {
    override fun invoke(scheme: String) {
        viewModel.selneNo.handleUriString(scheme)
        // Navigation runs before logging. The log records no index, only the section position
        // given at construction.
        actionLog.logClick(
            viewId = shortsData.viewId.let { "viewId.$it" },
            type = "more",
            params = LogParams(position = position)
        )
    }
}
