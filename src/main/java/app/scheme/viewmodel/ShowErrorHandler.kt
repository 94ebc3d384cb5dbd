package app.scheme.viewmodel

import app.logging.Logger.ErrorReporter

/**
 * Forwards any error it receives to the given reporter.
 */
private class ShowErrorHandler(private val reporter: ErrorReporter) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        reporter.report(error)
    }
}
