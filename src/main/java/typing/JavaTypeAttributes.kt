/*
 * Describes how a Java type is being used: its usage kind, flexibility, raw and
 * annotation-parameter flags, an optional default type, and the type parameters visited so far.
 * New values come from copy-based helpers, so an existing instance never changes. Equality and
 * hashing ignore the visited set, so attributes that differ only there compare equal.
 */
package typing

import LA.A0_2
import LA.S_2
import Vz.g0_2
import typing.b_2

data class JavaTypeAttributes(
    val howThisTypeIsUsed: A0_2,
    val flexibility: b_2 = b_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<g0_2>? = null,
    val defaultType: S_2? = null,
) {
    val visitedTypes: Set<g0_2>? = visitedTypeParameters

    fun withFlexibility(flexibility: b_2) =
        copy(flexibility = flexibility)

    fun withTypeParameter(typeParameter: g0_2): JavaTypeAttributes {
        // A null set becomes a one-element set; otherwise a new set with the parameter added is
        // stored, leaving earlier copies untouched.
        return copy(visitedTypeParameters = if (visitedTypeParameters != null) visitedTypeParameters + typeParameter else setOf(typeParameter))
    }

    // The visited type parameters take no part in equality
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        return other.defaultType == defaultType &&
            other.howThisTypeIsUsed == howThisTypeIsUsed &&
            other.flexibility == flexibility &&
            other.isRaw == isRaw &&
            other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }
}
