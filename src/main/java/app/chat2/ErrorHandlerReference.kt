package app.chat2

import timber.log.Timber as Logger

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference that forwards a throwable to the receiver's error reporter.
class ErrorHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Any? {
    /**
     * Throws ClassCastException if the bound receiver is not a Logger.Tree.
     */
    override fun invoke(p1: Throwable) {
        (receiver as Logger.Tree).e(p1)
    }
}
