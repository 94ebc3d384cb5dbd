package app.zalvofen

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards a possibly null throwable to the receiving error reporter; the receiver must be a
 * Logger.Tree.
 */
class ThrowableConsumerRefAlt(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as Logger.Tree).e(p1 as Throwable?)
    }
}
