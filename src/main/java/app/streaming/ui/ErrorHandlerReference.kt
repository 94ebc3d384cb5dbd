/*
 * Error callback logging each throwable at error level on the given Timber tree.
 */
package app.streaming.ui

import timber.log.Timber as Logger

class ErrorHandlerReference(
    private val logger: Logger.Tree
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logger.e(throwable)
    }
}
