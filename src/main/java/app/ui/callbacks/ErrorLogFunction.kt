/*
 * A bound function reference whose receiver is a Timber.Tree; invoking it logs the passed
 * Throwable at error level and returns Unit.
 */
package app.ui.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

class ErrorLogFunction(
    arity: Int,
    receiver: Any?,
    clazz: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, clazz, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The value must be a Throwable and the receiver must be a Timber.Tree; otherwise the cast
        // throws.
        val e = value as Throwable
        (receiver as Timber.Tree).e(e)
        return Unit
    }
}
