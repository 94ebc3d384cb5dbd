/*
 * Logs each Throwable it is given as an error through the supplied Timber tree.
 */
package app.scheme.viewmodel

import timber.log.Timber

private class DeepLinkErrorHandler(
    private val reporter: Timber.Tree,
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        reporter.e(throwable)
    }
}
