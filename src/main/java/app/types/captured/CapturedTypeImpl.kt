/*
 * Represents a captured type as a SimpleType holding its projection, constructor, nullability and
 * attributes. It has no type arguments, and its member scope is an error scope, so no members
 * resolve on it. Refinement, nullability changes and attribute replacement each build a new
 * instance that keeps the same constructor.
 */
package app.types.captured

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker

internal class CapturedTypeImpl(
    val typeProjection: TypeProjection,
    override val constructor: CapturedTypeConstructorBase,
    override val isMarkedNullable: Boolean,
    override val attributes: TypeAttributes
) : SimpleType(), CapturedTypeMarker {

    override val arguments: List<TypeProjection>
        get() = listOf()
    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope(
            ErrorScopeKind.CAPTURED_TYPE_SCOPE,
            true
        )

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        val newTypeProjection = typeProjection.refine(kotlinTypeRefiner)

        // Only the projection is refined; the constructor is reused as it is.
        return CapturedTypeImpl(newTypeProjection, constructor, isMarkedNullable, attributes)
    }

    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType =
        if (newNullability == isMarkedNullable) this
        else CapturedTypeImpl(typeProjection, constructor, newNullability, attributes)

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        CapturedTypeImpl(typeProjection, constructor, isMarkedNullable, newAttributes)

    /**
     * A nullable captured type prints with a trailing question mark, for example Captured(out
     * String)?
     */
    override fun toString(): String = "Captured($typeProjection)${(if (isMarkedNullable) "?" else "")}"
}
