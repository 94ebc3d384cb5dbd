/*
 * Keeps the error in throwable, then hands it to handleError. A null throwable makes the !! throw
 * NullPointerException instead.
 */
package app.rentenix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

private class ErrorSuspendLambda(private val viewModel: RenteNixViewModel) {
    public var throwable: Throwable? = null

    public suspend operator fun invoke(
            collector: FlowCollector<Boolean>, throwable: Throwable?
        ) {
        this.throwable = throwable
        viewModel.handleError(this.throwable!!)
    }
}
