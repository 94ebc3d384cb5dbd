/*
 * Acts as a no-argument function that resolves the owner's context key, then passes that result,
 * the stored arguments and the property's return type to the injector's direct call.
 */
package app.reflect

import app.arguments.ArgumentList
import app.metadata.descriptors.CallableDescriptor
import app.values.ReflectedValue

class DirectPropertyCaller(
    private val owner: CallableHolder,
    private val arguments: ArgumentList,
    private val property: CallableDescriptor
) : () -> ReflectedValue {
    override fun invoke(): ReflectedValue {
        // A key that does not resolve makes !! throw a NullPointerException before the injector is
        // reached.
        return owner.resolve(owner.context.key)!!
            .let {
                owner.context.environment.injector.callDirect(
                    context = it,
                    arguments = arguments,
                    byPresenter = property.returnType
                )
            }
    }

}
