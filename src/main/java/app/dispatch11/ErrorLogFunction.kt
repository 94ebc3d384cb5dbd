/*
 * Reports a Throwable at error level through a target that is cast to a Timber tree.
 */
package app.dispatch11

import timber.log.Timber

internal class ErrorLogFunction(
    private val target: Any
) {
    operator fun invoke(t: Any) {
        val reporter = target as Timber.Tree

        reporter.e(t as Throwable)
    }
}
