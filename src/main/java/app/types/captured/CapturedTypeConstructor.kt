/*
 * Serves as the constructor of a captured type built from a non-invariant projection; it has no
 * parameters or classifier descriptor, is not denotable, and takes its built-ins from the
 * projected type.
 */
package app.types.captured

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

internal class CapturedTypeConstructor(
    override val projection: TypeProjection
) : CapturedTypeConstructorBase {
    init {
        // Only in or out projections are accepted, and the check runs only when JVM assertions are
        // enabled.
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override val parameters: List<TypeParameterDescriptor>
        get() = emptyList()

    override val builtIns: KotlinBuiltIns
        get() = projection.type.constructor.builtIns

    /**
     * An out projection such as out String yields String as the sole supertype; an in projection
     * yields nullable Any.
     */
    override val supertypes: Collection<KotlinType>
        get() = listOf(
            if (projection.projectionKind == Variance.OUT_VARIANCE) projection.type
            else builtIns.nullableAnyType
        )

    override val declarationDescriptor: ClassifierDescriptor?
        get() = null

    override val isDenotable: Boolean
        get() = false

    var refiner: NewCapturedTypeConstructor? = null

    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
