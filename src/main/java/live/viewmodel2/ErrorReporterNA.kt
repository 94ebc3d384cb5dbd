/*
 * Forwards every received throwable unchanged to the view model's handleError method.
 */
package live.viewmodel2

class ErrorReporterNA(private val receiver: LiveViewModel) : Function1<Throwable,Unit> {

    override fun invoke(error: Throwable) {
        receiver.handleError(error)
    }
}
