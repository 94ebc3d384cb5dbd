package yE

internal class CoverImageErrorHandler(
    private val receiver: timber.log.Timber.Tree
) : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable): Unit =
        receiver.e(error)
}
