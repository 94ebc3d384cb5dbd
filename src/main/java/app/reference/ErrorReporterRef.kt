/*
 * Turns a Timber tree into a plain function that sends every Throwable to e.
 */
package app.reference

import timber.log.Timber.Tree as ErrorReporter

// 메서드 참조 치환
class ErrorReporterRef(private val receiver: ErrorReporter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.e(error)
    }
}
