/*
 * Copies a band banner response into a cache entity: scheme, title, type, both background colours,
 * text colour, image and display day term.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.BandBannerResponse
import show.grip.data.cache.entity.BandCymeNixEntity

class BandCymeNixMapper : Mapper<BandBannerResponse, BandCymeNixEntity> {
  override fun map(from: BandBannerResponse): BandCymeNixEntity {
      // Nothing is computed or defaulted, so each entity field takes exactly what the response
      // holds, nulls included.
      return BandCymeNixEntity(
              bannerId = from.bannerId,
              scheme = from.scheme,
              title = from.title,
              bannerType = from.bannerType,
              bgColor1 = from.bgColor1,
              bgColor2 = from.bgColor2,
              textColor = from.textColor,
              imageUrl = from.imageUrl,
              displayDayTerm = from.displayDayTerm)
  }
}
