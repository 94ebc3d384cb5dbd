/*
 * Logs each Throwable it receives at error level through the given Timber tree.
 */
package app.settings.nav

import timber.log.Timber

class ThrowableReportFunction(
    private val target: Timber.Tree
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        target.e(error)
    }
}
