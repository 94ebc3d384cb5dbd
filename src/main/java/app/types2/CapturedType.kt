/*
 * Models a captured type that has no type arguments. Each read of memberScope gets a new
 * captured-type scope from ScopeFactory. Nullability and attributes are never changed in place;
 * each change returns a new instance. refine refines the constructor, and the delegated type if
 * there is one, through the given refiner.
 */
package app.types2

import app.model2.MemberScope
import app.types.TypeAttribute
import app.types.TypeAttributes
import app.types.TypeElement
import app.types.TypeInfo
import app.types.markers.CaptureStatus
import app.types.markers.CapturedTypeMarker
import obvodor.ScopeFactory
import obvodor.ScopeKind

class CapturedType(
    val captureStatus: CaptureStatus,
    override val constructor: CapturedTypeConstructor,
    val delegatedType: TypeElement?,
    override val attributes: TypeAttributes = TypeAttributes.Empty,
    val nullable: Boolean = false,
    val hasExtraFlag: Boolean = false
) : TypeInfo(), CapturedTypeMarker {

    override val arguments: List<TypeAttribute>
        get() = emptyList()

    override val memberScope: MemberScope
        get() = ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true)

    override fun isMarkedNullable(): Boolean {
        return nullable
    }

    /**
     * Both nullability copies keep the status, constructor, delegated type and attributes, but
     * leave hasExtraFlag at its default of false. Only replaceAttributes carries the flag over.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): TypeElement {
        return CapturedType(captureStatus, constructor, delegatedType, attributes, newNullability)
    }

    override fun makeSimpleNullable(newNullability: Boolean): TypeInfo {
        return CapturedType(captureStatus, constructor, delegatedType, attributes, newNullability)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): TypeInfo {
        return CapturedType(captureStatus, constructor, delegatedType, newAttributes, nullable, hasExtraFlag)
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): CapturedType {
        return refineCaptured(kotlinTypeRefiner)
    }

    private fun refineCaptured(kotlinTypeRefiner: TypeRefiner): CapturedType {
        val capturedTypeConstructor = this.constructor.refine(kotlinTypeRefiner)
        // A null delegated type stays null; otherwise the refined type is unwrapped before it is
        // stored. The refined copy also has hasExtraFlag set to false.
        val mapType = if (delegatedType != null) {
            kotlinTypeRefiner.refineType(delegatedType).unwrap()
        } else {
            null
        }
        return CapturedType(
            captureStatus,
            capturedTypeConstructor,
            mapType,
            attributes,
            nullable,
            false
        )
    }
}
