package app.web.nav

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl

class ThrowableConsumerC(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Throwable, Any?> {

    /**
     * The receiver must be a Logger.Tree; anything else fails with ClassCastException.
     */
    override fun invoke(error: Throwable): Any? {
        return (receiver as Logger.Tree).e(error)
    }
}
