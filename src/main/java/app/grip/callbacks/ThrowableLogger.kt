/*
 * Wraps a function reference whose invoke casts its argument to Throwable and passes it to e on
 * the receiver tree; the constructor values go unchanged to FunctionReferenceImpl.
 */
package app.grip.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber as Logger

class ThrowableLogger(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return this.invokeImpl(p1 as Throwable)
    }

    /**
     * The receiver given to the constructor must be a Logger.Tree.
     */
    fun invokeImpl(error: Throwable) {
        (receiver as Logger.Tree).e(error)
    }
}
