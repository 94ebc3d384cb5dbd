/*
 * Immutable sign banner built by TorsaZoResultData.Mapper from loginBannerList; only scheme may be
 * null.
 */
package app.torsazo.model

internal data class TorsaZoSignBannerData(
    val id: String,
    val scheme: String?,
    val imageUrl: String,
    val widthPx: Int,
    val heightPx: Int,
    val firstBackgroundColor: String,
    val secondBackgroundColor: String
)
