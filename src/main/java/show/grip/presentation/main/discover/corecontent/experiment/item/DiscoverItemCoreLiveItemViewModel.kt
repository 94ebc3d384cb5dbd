package show.grip.presentation.main.discover.corecontent.experiment.item

import app.model7.DiscoverEntryType
import show.grip.domain.model.ContentKeyWithCover

/**
 * View model of one live item of the discover core contents. Only its navigator contract is written
 * so far: the item fragment, its factory and continuations (which read the rest) are still out.
 */
class DiscoverItemCoreLiveItemViewModel {

    /** Opens the contents player for the tapped live item. */
    interface UserContentsNavigator {
        fun navigateToContentsPlay(
            keyWithCover: ContentKeyWithCover,
            origin: String?,
            type: DiscoverEntryType
        )
    }
}
