package notilist

class ErrorForwarder(
        private val receiver: kN.a_2.b_2
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.c(p1)
    }
}
