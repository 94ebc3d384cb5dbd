package app.settings.nav

import kN.a_2

class ThrowableReportFunction(
    private val target: a_2.b_2
) : Function1<Throwable, Unit> {
    /**
     * Passes every error straight through to the target.
     */
    override fun invoke(error: Throwable) {
        target.c(error)
    }
}
