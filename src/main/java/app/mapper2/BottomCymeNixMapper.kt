/*
 * Copies a bottom banner response into a BottomCymeNixEntity for the cache. All five fields keep
 * their names, and none is defaulted or dropped.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.BottomBannerResponse
import show.grip.data.cache.entity.BottomCymeNixEntity

class BottomCymeNixMapper : Mapper<BottomBannerResponse, BottomCymeNixEntity> {
    override fun map(from: BottomBannerResponse): BottomCymeNixEntity {
        return BottomCymeNixEntity(
            bannerId = from.bannerId,
            scheme = from.scheme,
            imageUrl = from.imageUrl,
            width = from.width,
            height = from.height
        )
    }
}
