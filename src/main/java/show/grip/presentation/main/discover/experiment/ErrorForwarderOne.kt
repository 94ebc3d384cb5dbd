/*
 * Passes each Throwable it receives straight to the given streams object's handleError.
 */
package show.grip.presentation.main.discover.experiment

class ErrorForwarderOne(private val stream: DiscoverViewModel.DiscoverStreams) :
    Function1<Throwable, Unit> {
    override fun invoke(th: Throwable) {
        stream.handleError(th)
    }
}
