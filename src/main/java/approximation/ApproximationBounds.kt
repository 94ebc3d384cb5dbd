package approximation

/**
 * Represents the approximated lower and upper bounds of a type.
 */

data class ApproximationBounds<out T>(val lower: T, val upper: T)
