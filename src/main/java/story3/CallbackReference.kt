package story3

import createstory.CreateStoryEvents
import kotlin.jvm.internal.FunctionReferenceImpl as r_2

internal class CallbackReference(
    arity: Int,
    receiver: Any?,
    jvmClass: Class<*>,
    name: String,
    descriptor: String,
    flags: Int
) : r_2(arity, receiver, jvmClass, name, descriptor, flags), () -> Unit {
    override fun invoke() {
        (receiver as CreateStoryEvents).cb()
    }
}
