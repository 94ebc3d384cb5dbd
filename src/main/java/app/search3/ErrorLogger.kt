/*
 * A one-argument function reference. Its invoke casts the argument to Throwable and logs it at
 * error level through the Timber tree held as the receiver, then returns Unit. An argument that is
 * not a Throwable causes a ClassCastException.
 */
package app.search3

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber as Logger

class ErrorLogger(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(_p0: Any?): Any? {
        val throwable = _p0 as Throwable
        (receiver as Logger.Tree).e(throwable)
        return Unit
    }
}
