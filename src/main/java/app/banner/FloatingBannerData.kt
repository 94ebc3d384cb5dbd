/*
 * Holds the fields that describe one floating banner: its scheme, title, type, colours, image and
 * display interval.
 */
package app.banner

import co.dalleno.common.type.BannerType

data class FloatingBannerData(
  val id: String,
  val scheme: String?,
  val title: String,
  val bannerType: BannerType,
  val firstBackgroundColor: String,
  val secondBackgroundColor: String,
  val textColor: String,
  val imageUrl: String,
  val displayDayTerm: Int
)
