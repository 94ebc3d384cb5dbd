package reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import structure.Descriptor
import structure.ValueParameter

/**
 * Describes a constructor through reflection, with value parameters matched to the generic
 * signature.
 */
internal class ConstructorDescriptor(override val member: Constructor<*>) : SettingsRenderers(), Descriptor {
    override val typeParameters: List<KotlinType>
        get() = member.typeParameters.map(::KotlinType)

    override val valueParameters: List<ValueParameter>
        get() {
            // Generic parameter types are used so that type arguments of the parameters are kept.
            var types = member.genericParameterTypes
            if (types.isEmpty()) return emptyList()

            val realDeclaringClass = member.declaringClass
            // Constructors of inner classes have one synthetic argument (the outer instance), which is absent in the generic signature
            if (realDeclaringClass.declaringClass != null && !Modifier.isStatic(realDeclaringClass.modifiers)) {
                types = types.copyOfRange(1, types.size)
            }

            var parameterAnnotations = member.parameterAnnotations
            // Every listed type needs an annotation entry; fewer entries means the signature
            // cannot be matched.
            if (parameterAnnotations.size < types.size) {
                throw IllegalStateException("Illegal generic signature: $member")
            }

            // Drop the annotations of leading parameters that the generic signature does not list
            if (parameterAnnotations.size > types.size) {
                // Keeps the trailing entries, e.g. 3 annotation entries for 2 types keeps entries
                // 1 and 2.
                parameterAnnotations =
                    parameterAnnotations.copyOfRange(parameterAnnotations.size - types.size, parameterAnnotations.size)
            }

            return buildValueParameters(types, parameterAnnotations, member.isVarArgs)
        }
}
