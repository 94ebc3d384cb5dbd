/*
 * Forwards any Throwable it receives to the view model's handleError.
 */
package app.rentenix.viewmodel

private class InteractionErrorRef(private val receiver: RenteNixViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        receiver.handleError(it)
    }
}
