package app.launch4

import co.dalleno.common.type.BannerType

/**
 * Floating banner; same fields as the band banner, kept as a separate type.
 */
data class LaunchFloatingBannerDomain(
  val id: String,
  val scheme: String?,
  val title: String,
  val bannerType: BannerType,
  val firstBackgroundColor: String,
  val secondBackgroundColor: String,
  val textColor: String,
  val imageUrl: String,
  val displayDayTerm: Int,
)
