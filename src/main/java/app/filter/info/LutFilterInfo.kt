package app.filter.info

/**
 * A saved LUT filter: its name and intensity, as LutFilterDomain takes them.
 */
data class LutFilterInfo(
    val name: String,
    val intensity: Int
)
