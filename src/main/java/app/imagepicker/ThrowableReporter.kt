package app.imagepicker

import logging.Logger

/**
 * Adapts the error reporter to a plain (Throwable) -> Unit callback.
 */
class ThrowableReporter(private val reporter: Logger.ErrorReporter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        reporter.report(error)
    }
}
