/*
 * Hands each Throwable to the wrapped Timber tree's e method, logging it as an error.
 */
package app.handlers

import timber.log.Timber

class ErrorLogHandler(private val receiver: Timber.Tree) : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable): Unit = receiver.e(e)
}
