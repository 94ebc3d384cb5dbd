/*
 * Routes each Throwable to handleError on the held view model.
 */
package app.rentenix.viewmodel

private class ErrorReporterRef(private val viewModel: RenteNixViewModel) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        viewModel.handleError(p1)
    }
}
