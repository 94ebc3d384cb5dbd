/*
 * Wraps a bound receiver as a one-argument String function: invoking it shares the text through
 * the receiver cast to Sharer and returns Unit.
 */
package show.grip.presentation.web.dialog

import kotlin.jvm.internal.FunctionReferenceImpl
import functional.adapters.Sharer

class StringFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {

    /**
     * A receiver that is null or not a Sharer makes the cast throw ClassCastException.
     */
    override fun invoke(p0: String): Any? {
        (receiver as Sharer).shareText(p0)
        return Unit
    }
}
