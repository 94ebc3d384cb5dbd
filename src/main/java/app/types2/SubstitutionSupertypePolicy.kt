/*
 * A supertype policy for the type checker that maps each supertype to a simple type. It takes the
 * lower bound of a flexible type, substitutes it in invariant position, and converts the result to
 * a simple type.
 */
package app.types2

import app.types.TypeCheckerContext
import app.types.TypeDescriptor
import app.types.TypePosition
import app.types.TypeSubstitutor
import app.types.markers.KotlinTypeMarker
import app.types.markers.SimpleTypeMarker

internal class SubstitutionSupertypePolicy(
    private val typeSystemContext: TypeSystemContext,
    private val typeSubstitutor: TypeSubstitutor
) : TypeCheckerContext.SupertypesPolicy.DefaultImpl() {
    override fun transformType(state: TypeCheckerContext, type: KotlinTypeMarker): SimpleTypeMarker {
        val lowerBound = typeSystemContext.lowerBoundIfFlexible(type)
        val safeSubstitute = typeSubstitutor.safeSubstitute(
            lowerBound as TypeDescriptor,
            TypePosition.INVARIANT
        )
        // This throws a NullPointerException when the substituted type has no simple form.
        return typeSystemContext.asSimpleType(safeSubstitute)!!
    }
}
