package app.scheme.viewmodel

import app.logging.Logger.ErrorReporter

/**
 * Forwards any throwable from a link subscription to the given reporter.
 */
class LinkErrorHandler(
    private val reporter: ErrorReporter,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        reporter.report(throwable)
    }
}
