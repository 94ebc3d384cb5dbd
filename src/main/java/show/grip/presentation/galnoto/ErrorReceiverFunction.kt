package show.grip.presentation.galnoto

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorReceiverFunction(
    arity: Int,
    owner: Any,
    receiverClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    receiverClass,
    name,
    signature,
    flags
), (Throwable) -> Any? {

    override fun invoke(p1: Throwable): Any? {
        // The receiver must be a GalnoToViewModel, or the cast throws ClassCastException.
        GalnoToViewModel::handleError.invoke(receiver as GalnoToViewModel, p1)
        return Unit
    }
}
