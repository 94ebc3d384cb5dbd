/*
 * Builds a banner entry row from a caller-supplied Long key plus a banner response, copying media,
 * type and size.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.BannerEntryResponse
import show.grip.data.database.entities.BannerEntryEntity

class BannerEntryMapper : BiConverter<Long, BannerEntryResponse, BannerEntryEntity> {
    /**
     * first becomes entryId and is not read from the response, so two calls with the same first
     * give rows with the same entryId.
     */
    override fun convert(
        first: Long,
        second: BannerEntryResponse
    ) = BannerEntryEntity(
        entryId = first,
        bannerId = second.bannerId,
        scheme = second.scheme,
        imageUrl = second.imageUrl,
        videoUrl = second.videoUrl,
        bannerType = second.bannerType,
        width = second.width,
        height = second.height
    )
}
