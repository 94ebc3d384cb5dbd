package auth.signin

import logging.Logger

/** Function reference forwarding a throwable to [Logger.LogTree.e]. */
class ErrorLogFunction(private val receiver: Logger.LogTree) : (Throwable) -> Unit {
    /**
     * Forwards the throwable unchanged to the error level of the given log tree.
     */
    override fun invoke(error: Throwable) {
        receiver.e(error)
    }
}
