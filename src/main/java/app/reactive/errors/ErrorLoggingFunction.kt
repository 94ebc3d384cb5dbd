package app.reactive.errors

import app.common.ErrorReporter

class ErrorLoggingFunction(
    private val reporter: ErrorReporter,
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        this.reporter.report(e)
    }
}
