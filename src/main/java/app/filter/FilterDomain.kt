/*
 * Groups the optional smooth, brightness and LUT filter settings, and any of them may be null.
 */
package app.filter

data class FilterDomain(
    val smoothFilterDomain: SmoothFilterDomain?,
    val brightnessFilterDomain: BrightnessFilterDomain?,
    val lutFilterDomain: LutFilterDomain?,
)
