package app.lifecycle2

import logging.Logger.ErrorReporter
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
    Function1<Throwable, Unit> {
    override operator fun invoke(p1: Throwable) {
        (this.receiver as ErrorReporter).report(p1)
    }
}
