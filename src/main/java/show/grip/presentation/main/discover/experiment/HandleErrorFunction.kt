/*
 * Wraps a FeedController, an import alias for DiscoverViewModel.DiscoverStreams, as a throwable
 * callback that forwards each error unchanged to handleError.
 */
package show.grip.presentation.main.discover.experiment

import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams as FeedController

class HandleErrorFunction(

    private val receiver: FeedController
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) = receiver.handleError(p1)
}
