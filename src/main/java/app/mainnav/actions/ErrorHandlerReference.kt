package app.mainnav.actions

import logging.Logger

/** 例外を [Logger.ErrorReporter] に渡す関数参照 */
class ErrorHandlerReference(val reporter: Logger.ErrorReporter) : (Throwable) -> Unit {
    /**
     * Forwards every throwable to the reporter without rethrowing it.
     */
    override fun invoke(e: Throwable) {
        reporter.report(e)
    }
}
