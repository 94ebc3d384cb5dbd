package app.scheme.viewmodel

import app.logging.Logger.ErrorReporter

/**
 * Forwards any throwable it receives to the given reporter.
 */
private class DeepLinkErrorHandler(
    private val reporter: ErrorReporter,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        reporter.report(throwable)
    }
}
