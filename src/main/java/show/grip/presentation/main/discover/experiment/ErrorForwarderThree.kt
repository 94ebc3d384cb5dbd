/*
 * Forwards every Throwable unchanged to handleError on the DiscoverStreams it was built with.
 */
package show.grip.presentation.main.discover.experiment

class ErrorForwarderThree(private val stream: DiscoverViewModel.DiscoverStreams) :
    Function1<Throwable, Unit> {
    override fun invoke(th: Throwable) {
        stream.handleError(th)
    }
}
