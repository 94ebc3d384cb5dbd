package show.grip.presentation.web.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import Bi.Sharer

class StringFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {

    /**
     * The receiver must be a Sharer, or the cast throws ClassCastException.
     */
    override fun invoke(p0: String) {
        (receiver as Sharer).shareText(p0)
    }
}
