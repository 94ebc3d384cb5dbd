package auth.signin

import timber.log.Timber

/** Function reference forwarding a throwable to [Timber.Tree.e]. */
class ErrorLogFunction(private val receiver: Timber.Tree) : (Throwable) -> Unit {
    /**
     * Forwards the throwable unchanged to the error level of the given log tree.
     */
    override fun invoke(error: Throwable) {
        receiver.e(error)
    }
}
