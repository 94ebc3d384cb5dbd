/*
 * Logs each error passed to it at error level on the given Timber tree.
 */
package live.grip.presentation.streamer.update.view.fragment

internal class CoverImageErrorHandler(
    private val receiver: timber.log.Timber.Tree
) : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable): Unit =
        receiver.e(error)
}
