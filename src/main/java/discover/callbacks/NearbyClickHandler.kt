package discover.callbacks

import app.model7.DiscoverEntryNearbyContent
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * Nearby section click: opens the section's scheme and logs the click under its view id.
 */
class NearbyClickHandler(
    private val viewModel: DiscoverViewModel,
    private val logger: DiscoverViewModel.DiscoverStreams,
) : (DiscoverEntryNearbyContent) -> Unit {

    override fun invoke(content: DiscoverEntryNearbyContent) {
        viewModel.selneNo.handleUriString(content.scheme)
        logger.logClick("viewId.${content.viewId}", "map.nearby", null)
    }
}
