/*
 * Function wrapper that hands any Throwable to RenteNixViewModel.handleError.
 */
package app.rentenix.viewmodel

private class ErrorHandlerRef2(private val receiver: RenteNixViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        receiver.handleError(it)
    }
}
