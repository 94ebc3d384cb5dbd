/*
 * A function reference that logs its argument, cast to a nullable Throwable, at error level on a
 * Timber tree receiver and then returns Unit.
 */
package app.signin.bridge

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl

class ThrowableReportReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit.also {
        (receiver as Logger.Tree).e(p1 as Throwable?)
    }
}
