/*
 * Copies the nine fields of a cached band banner entity into a BandBanner domain model, and map
 * delegates to toBandBanner so both calls give the same result.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.BandCymeNixEntity
import show.grip.domain.model.BandBanner

class BandBannerMapper : Mapper<BandCymeNixEntity, BandBanner> {

    override fun map(from: BandCymeNixEntity): BandBanner {
        return toBandBanner(from)
    }

    fun toBandBanner(from: BandCymeNixEntity): BandBanner {
        val bannerId = from.bannerId
        val scheme = from.scheme
        val title = from.title
        val bannerType = from.bannerType
        val bgColor1 = from.bgColor1
        val bgColor2 = from.bgColor2
        val textColor = from.textColor
        val imageUrl = from.imageUrl
        val displayDayTerm = from.displayDayTerm
        // Arguments are positional, so a change to the BandBanner constructor's parameter order
        // would swap any fields of matching type without a compile error.
        return BandBanner(bannerId, scheme, title, bannerType, bgColor1, bgColor2, textColor, imageUrl, displayDayTerm)
    }
}
