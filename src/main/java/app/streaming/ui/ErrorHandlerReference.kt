package app.streaming.ui

import app.logging.Logger

class ErrorHandlerReference(
    private val logger: Logger.ErrorReporter
) : (Throwable) -> Unit {
    /**
     * Reports the error only; it never rethrows, so the stream ends quietly.
     */
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
