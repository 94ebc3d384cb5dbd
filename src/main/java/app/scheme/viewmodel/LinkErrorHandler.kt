/*
 * Logs any Throwable it receives as an error through the given Timber tree.
 */
package app.scheme.viewmodel

import timber.log.Timber

class LinkErrorHandler(
    private val reporter: Timber.Tree,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        reporter.e(throwable)
    }
}
