package app.streaming.ui

import app.logging.Logger

class ErrorReporterReference(
    private val reporter: Logger.ErrorReporter
) : (Throwable) -> Unit {
    /**
     * Forwards the error to the reporter and does nothing else.
     */
    override fun invoke(throwable: Throwable) {
        reporter.e(throwable)
    }
}
