/*
 * Copies a cached bottom banner's id, scheme, image URL, width and height into a BottomBanner,
 * unchanged and unchecked.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.cache.entity.BottomCymeNixEntity
import show.grip.domain.model.BottomBanner

class BottomBannerMapper : Mapper<BottomCymeNixEntity, BottomBanner> {

    override fun map(from: BottomCymeNixEntity): BottomBanner {
        return BottomBanner(from.bannerId, from.scheme, from.imageUrl, from.width, from.height)
    }

}
