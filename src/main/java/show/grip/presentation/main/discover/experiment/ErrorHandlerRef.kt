/*
 * Forwards each Throwable it receives to the handleError method of the DiscoverStreams it was
 * built with.
 */
package show.grip.presentation.main.discover.experiment

class ErrorHandlerRef : (Throwable) -> Unit {

    lateinit var receiver: DiscoverViewModel.DiscoverStreams

    constructor(receiver: DiscoverViewModel.DiscoverStreams) : super() {
        this.receiver = receiver
    }

    override fun invoke(p0: Throwable) {
        this.receiver.handleError(p0)
    }
}
