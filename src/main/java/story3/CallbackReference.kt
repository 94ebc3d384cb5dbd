/*
 * Acts as a no-argument callback whose invoke casts the bound receiver to CreateStoryEvents and
 * calls cb, so the receiver must be of that type.
 */
package story3

import createstory.CreateStoryEvents
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallbackReference(
    arity: Int,
    receiver: Any?,
    jvmClass: Class<*>,
    name: String,
    descriptor: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, jvmClass, name, descriptor, flags), () -> Unit {
    override fun invoke() {
        (receiver as CreateStoryEvents).cb()
    }
}
