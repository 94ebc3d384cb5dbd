package app.scheme.viewmodel

import app.logging.Logger.ErrorReporter

/**
 * Forwards any error from loading settings to the given reporter.
 */
private class ShowSettingsErrorHandler(private val reporter: ErrorReporter) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        reporter.report(error)
    }
}
