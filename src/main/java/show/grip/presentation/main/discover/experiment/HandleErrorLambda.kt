/*
 * Exposes the held FeedController's handleError as a plain function on Throwable, passing every
 * error straight through without filtering.
 */
package show.grip.presentation.main.discover.experiment

import show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverStreams as FeedController

class HandleErrorLambda(

    private val receiver: FeedController
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) = receiver.handleError(p1)
}
