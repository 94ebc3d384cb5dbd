package app.handlers

class ErrorLogHandler(private val receiver: kN.a_2.b_2) : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable): Unit = receiver.c(e)
}
