package app.discover.following

import app.logging.Logger

class ErrorLogFunction(private val reporter: Logger.ErrorReporter) : (Throwable) -> Unit {
    /**
     * Errors are only reported, never rethrown.
     */
    override fun invoke(e: Throwable) {
        reporter.report(e)
    }
}
