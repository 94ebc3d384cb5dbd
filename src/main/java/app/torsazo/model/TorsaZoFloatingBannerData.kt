/*
 * Has the same fields as TorsaZoBandBannerData but is a distinct type, so instances of the two are
 * never equal.
 */
package app.torsazo.model

data class TorsaZoFloatingBannerData(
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
