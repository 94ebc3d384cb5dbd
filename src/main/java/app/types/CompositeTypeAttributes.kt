/*
 * Chains two attribute sources. A flag or marker is reported when either source reports it, and an
 * attribute lookup falls back to second only when first returns null. Annotations and top-level
 * type mapping pass through first and then second, so second works on first's output.
 */
package app.types

import app.annotations.Annotations

/**
 * Combines two attribute sources, consulting [first] before [second].
 */
class CompositeTypeAttributes(
    val first: TypeAttributeSource,
    val second: TypeAttributeSource
) : TypeAttributeSource() {
    override fun isAnyFlag() = first.isAnyFlag() || second.isAnyFlag()

    override fun isAnyMarker() = first.isAnyMarker() || second.isAnyMarker()

    override fun applyAnnotations(annotations: Annotations): Annotations {
        return second.applyAnnotations(first.applyAnnotations(annotations))
    }

    override fun findAttribute(key: KotlinType): TypeAttribute? {
        return first.findAttribute(key) ?: second.findAttribute(key)
    }

    override fun mapTopLevel(topLevelType: KotlinType, position: TypePosition): KotlinType {
        return second.mapTopLevel(first.mapTopLevel(topLevelType, position), position)
    }
}
