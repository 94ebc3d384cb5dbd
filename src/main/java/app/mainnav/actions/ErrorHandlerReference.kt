/*
 * Wraps a Timber tree as a function that logs any Throwable at error level.
 */
package app.mainnav.actions

import timber.log.Timber

/** 例外を [Timber.Tree] に渡す関数参照 */
class ErrorHandlerReference(val reporter: Timber.Tree) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reporter.e(e)
    }
}
