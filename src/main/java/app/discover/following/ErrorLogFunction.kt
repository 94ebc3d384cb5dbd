/*
 * Logs each Throwable it receives at error level through the given Timber tree.
 */
package app.discover.following

import timber.log.Timber as Logger

class ErrorLogFunction(private val reporter: Logger.Tree) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reporter.e(e)
    }
}
