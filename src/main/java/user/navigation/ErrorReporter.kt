/*
 * Logs each received throwable at error level through the given Timber tree.
 */
package user.navigation

import timber.log.Timber

class ErrorReporter(private val receiver: Timber.Tree) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }

}
