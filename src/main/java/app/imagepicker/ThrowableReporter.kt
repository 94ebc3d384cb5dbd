/*
 * Adapts a Timber tree into a Throwable callback that logs each error at error level.
 */
package app.imagepicker

import timber.log.Timber as Logger

class ThrowableReporter(private val reporter: Logger.Tree) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        reporter.e(error)
    }
}
