/*
 * Wraps another TypeSubstitution and forwards every query to it, with two exceptions: whether
 * contravariant captured types are approximated comes from the constructor flag, and each
 * projection returned by get is passed through substituteProjection.
 */
package app.types.captured

import app.types.capturing.substituteProjection
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

internal class ApproximatingTypeSubstitution(
    private val substitution: TypeSubstitution,
    private val approximateContravariant: Boolean
) : TypeSubstitution() {
    override fun isEmpty(): Boolean = substitution.isEmpty()

    override fun approximateCapturedTypes(): Boolean = substitution.approximateCapturedTypes()

    override fun approximateContravariantCapturedTypes(): Boolean = approximateContravariant

    override fun filterAnnotations(annotations: Annotations): Annotations =
        substitution.filterAnnotations(annotations)

    override fun get(key: KotlinType): TypeProjection? =
        substitution.get(key)?.substituteProjection(key.constructor.declarationDescriptor as? TypeParameterDescriptor)

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType =
        substitution.prepareTopLevelType(topLevelType, position)
}
