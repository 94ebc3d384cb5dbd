package navactions

import timber.log.Timber

// Forwards errors to the given Timber tree.
class ErrorReporter(
    private val receiver: Timber.Tree
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Logs at error level with no extra message.
        receiver.e(error)
    }

}
