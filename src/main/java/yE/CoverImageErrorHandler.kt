package yE

internal class CoverImageErrorHandler(
    private val receiver: kN.a_2.b_2
) : (Throwable) -> Unit {

    override operator fun invoke(error: Throwable): Unit =
        receiver.c(error)
}
