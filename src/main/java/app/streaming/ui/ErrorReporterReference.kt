/*
 * Error callback passing each throwable to the given tree's error log.
 */
package app.streaming.ui

import timber.log.Timber as Logger

class ErrorReporterReference(
    private val reporter: Logger.Tree
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        reporter.e(throwable)
    }
}
