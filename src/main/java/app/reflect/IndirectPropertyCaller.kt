/*
 * Acts as a no-argument function that resolves the owner's context key and passes it, with the
 * stored arguments and the property's return type, to the injector's indirect call.
 */
package app.reflect

import app.arguments.ArgumentList
import app.metadata.descriptors.CallableDescriptor
import app.values.ReflectedValue

class IndirectPropertyCaller(
    private val owner: CallableHolder,
    private val arguments: ArgumentList,
    private val property: CallableDescriptor
) : () -> ReflectedValue {
    override fun invoke(): ReflectedValue {
        // A key that does not resolve makes !! throw a NullPointerException instead of calling the
        // injector.
        return owner.resolve(owner.context.key)!!
            .let {
                owner.context.environment.injector.callIndirect(
                    context = it,
                    arguments = arguments,
                    byPresenter = property.returnType
                )
            }
    }
}
