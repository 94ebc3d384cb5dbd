/*
 * Wraps a function reference whose receiver must be a logging tree, so that calling it logs the
 * argument as an error.
 */
package app.booster.repository

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl

/** Passes a throwable on to the error reporter. */
internal class ErrorConsumer(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    sig: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    sig,
    flags,
), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (receiver as Logger.Tree).e(p1 as Throwable)
        // Returns Unit so the result fits the (Any?) -> Any? type. The argument must be a
        // Throwable or the cast throws.
        return Unit
    }
}
