/*
 * Immutable banner record. Only scheme may be null; the colors and the image URL are plain
 * strings.
 */
package app.torsazo.model

data class TorsaZoBandBannerData(
    val id: String,
    val scheme: String?,
    val title: String,
    val mediaType: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String,
    val textColor: String,
    val imageUrl: String,
    val displayDayTerm: Int
)
