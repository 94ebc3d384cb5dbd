/*
 * Adapts a Timber tree into a one-argument function: invoke casts its argument to Throwable, logs
 * it at error level through the bound tree and returns Unit.
 */
package app.imagepicker

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * Bound reference to [Timber.Tree.e] for a throwable.
 */
class ErrorHandlerFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val e = p1 as Throwable
        (receiver as Timber.Tree).e(e)
        return Unit
    }

}
