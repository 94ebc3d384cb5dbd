/*
 * Turns a bound function reference into a one-argument function. It casts its argument to
 * Throwable, passes it to the receiving Errors.ErrorReporter and returns Unit.
 */
package app.dispatch

import kotlin.jvm.internal.FunctionReferenceImpl

import reporting.Errors

class ThrowableReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as Errors.ErrorReporter).report(p1 as Throwable)
        return Unit
    }
}
