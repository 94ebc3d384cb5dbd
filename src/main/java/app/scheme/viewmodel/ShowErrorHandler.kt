/*
 * Logs any Throwable it receives as an error through the given Timber tree.
 */
package app.scheme.viewmodel

import timber.log.Timber

private class ShowErrorHandler(private val reporter: Timber.Tree) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        reporter.e(error)
    }
}
