package show.grip.presentation.main.discover.experiment

import app.model7.DiscoverAdditionalInfo
import show.grip.presentation.main.discover.DiscoverSharedViewModel

/**
 * Wraps the shared model's postAdditionalInfo as a one-argument function, returning Unit for each
 * call.
 */
class SetTabItemsFunction(
    private val model: DiscoverSharedViewModel
) : Function1<DiscoverAdditionalInfo, Unit> {

    override fun invoke(p1: DiscoverAdditionalInfo) = model.postAdditionalInfo(p1)
}
