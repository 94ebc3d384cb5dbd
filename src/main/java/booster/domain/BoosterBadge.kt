/*
 * An immutable pairing of a booster type with its integer price.
 */
package booster.domain

public data class BoosterBadgeDomain(
    val type: BoosterType,
    val price: Int,
)
