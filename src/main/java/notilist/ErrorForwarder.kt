/*
 * Logs each received Throwable at error level through the given Timber tree.
 */
package notilist

import timber.log.Timber

class ErrorForwarder(
        private val receiver: Timber.Tree
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
