package functions

import io.reactivex.rxjava3.functions.Function

/**
 * The answer used when a page's JavaScript function fails or does not answer in time: false, as if
 * the page had not handled the call, so the web view's own handling (back, the unhandled listener)
 * runs. [kind] is the caller's case number.
 */
class JavascriptErrorFallback(private val kind: Int) : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false
}
