/*
 * Forwards each received Throwable to the error log of the given Timber tree.
 */
package app.reactive.errors

import timber.log.Timber.Tree as ErrorReporter

class ErrorLoggingFunction(
    private val reporter: ErrorReporter,
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        this.reporter.e(e)
    }
}
