/*
 * Adapts a bound function reference into a Throwable handler that logs each error through its
 * receiver.
 */
package app.lifecycle2

import timber.log.Timber.Tree as ErrorReporter
import kotlin.jvm.internal.FunctionReference

internal class ErrorHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function1<Throwable, Any?> {
    override operator fun invoke(p1: Throwable): Any? {
        // The receiver must be a logging tree, or the cast throws.
        return (this.receiver as ErrorReporter).e(p1)
    }
}
