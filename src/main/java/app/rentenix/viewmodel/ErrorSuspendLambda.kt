package app.rentenix.viewmodel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for a boolean flow: reports the throwable and emits nothing further.
 */
private class ErrorSuspendLambda(private val viewModel: RenteNixViewModel) {
    public var p1: Throwable? = null

    public suspend operator fun invoke(
            p0: FlowCollector<Boolean>, p1: Throwable?
        ) {
        this.p1 = p1
        // Throws NullPointerException if called with a null throwable.
        viewModel.handleError(this.p1!!)
    }
}
