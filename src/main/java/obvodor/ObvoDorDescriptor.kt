/*
 * Describes a simple function whose identity never changes: every copy, substitution and builder
 * path returns this same instance, user data reads as null and the function is never suspend.
 * Callers that copy or substitute it keep working with the object they started with, and whatever
 * they try to change, such as owner, name, visibility or return type, has no effect. Construction
 * goes through the base class, which receives all six arguments as given.
 */
package obvodor

import annotations.Annotations
import app.types.TypeAttributeSource
import app.types.TypeDescriptor
import descriptorimpl.FunctionDeclarationBase
import descriptorimpl.SimpleFunctionBase
import descriptors.Callable
import descriptors.CallableMember
import descriptors.FunctionDeclaration
import descriptors.Modality
import descriptors.ModelItem
import descriptors.OriginalDescriptor
import descriptors.ReceiverParameter
import descriptors.SimpleFunction
import descriptors.SourceElement
import descriptors.Visibility
import descriptors.VisibilityLevel
import names.Name

class ObvoDorDescriptor(
    owner: ModelItem,
    original: SimpleFunction?,
    annotations: Annotations,
    name: Name,
    kind: CallableMember.Kind,
    source: SourceElement,
) : SimpleFunctionBase(owner, original, annotations, name, kind, source) {

    override fun setOverriddenDescriptors(overriddenDescriptors: Collection<CallableMember?>) {
        // overridden descriptors are not recorded
    }

    /**
     * Every argument is ignored; the substituted copy is this very descriptor, so a new owner,
     * kind, name or annotations never take effect.
     */
    override fun createSubstitutedCopy(
        kind: CallableMember.Kind,
        newOwner: ModelItem,
        original: FunctionDeclaration?,
        source: SourceElement,
        annotations: Annotations,
        name: Name?
    ): FunctionDeclarationBase {
        return this
    }

    /**
     * Returns null for any key, as if no user data had ever been stored.
     */
    override fun <V> getUserData(key: Callable.UserDataKey<V>): V? {
        return null
    }

    override fun newCopyBuilder(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
        // every builder step keeps this descriptor unchanged
        return object : FunctionDeclaration.CopyBuilder<SimpleFunction> {
            /**
             * Each setter returns the same builder without storing its argument, so calls chain in
             * any order and number without effect.
             */
            override fun setValueParameters(parameters: MutableList<*>): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setSubstitution(substitution: TypeAttributeSource): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            /**
             * Ends the chain on the outer descriptor rather than on a new object.
             */
            override fun build(): FunctionDeclaration {
                return this@ObvoDorDescriptor
            }

            override fun setSignatureChange(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setPreserveSource(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setExtensionReceiver(value: ReceiverParameter?): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setKind(kind: CallableMember.Kind): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setTypeParameters(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setDropOriginal(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setVisibility(visibility: VisibilityLevel): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setName(name: Name): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setOriginal(value: OriginalDescriptor?): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setHiddenForClash(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setReturnType(type: TypeDescriptor): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun putUserData(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setModality(modality: Modality): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setOwner(owner: ModelItem): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }

            override fun setHiddenForResolution(): FunctionDeclaration.CopyBuilder<SimpleFunction> {
                return this
            }
        }
    }

    /**
     * Returns this whatever owner, modality or visibility is passed.
     */
    override fun copy(newOwner: ModelItem, modality: Modality, visibility: Visibility): SimpleFunction = this

    override fun copyMember(newOwner: ModelItem, modality: Modality, visibility: Visibility): CallableMember {
        // copy returns this, so dropping its result and returning this gives the same object.
        copy(newOwner, modality, visibility)
        return this
    }

    /**
     * Reports non-suspend for every instance.
     */
    override fun isSuspend(): Boolean = false
    override fun copyFunction(newOwner: ModelItem, modality: Modality, visibility: Visibility): FunctionDeclaration {
        copy(newOwner, modality, visibility)
        return this
    }
}
