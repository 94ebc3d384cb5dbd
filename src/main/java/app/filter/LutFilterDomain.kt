/*
 * Holds a LUT filter's name together with its integer intensity.
 */
package app.filter

data class LutFilterDomain(
    val filterName: String,
    val intensity: Int
)
