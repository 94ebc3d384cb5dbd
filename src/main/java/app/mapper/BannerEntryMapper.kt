/*
 * Builds a BannerEntry either from a BannerEntryView, by unpacking its entry and
 * bannerEntryEntity, or from a separate Entry and BannerEntryEntity pair. Both paths end in
 * toBannerEntry, so a view and the same pair passed to convert give the same result.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.BannerEntry
import show.grip.data.database.entities.BannerEntryEntity
import show.grip.data.database.entities.Entry
import show.grip.data.database.views.BannerEntryView

class BannerEntryMapper : Mapper<BannerEntryView, BannerEntry>,
    BiConverter<Entry, BannerEntryEntity, BannerEntry> {

    override fun map(model: BannerEntryView): BannerEntry {
        return toBannerEntry(model.entry, model.bannerEntryEntity)
    }

    override fun convert(first: Entry, second: BannerEntryEntity): BannerEntry {
        return toBannerEntry(first, second)
    }

    /**
     * All seven values are read from the banner entity and passed positionally, in the order
     * BannerEntry's constructor takes them.
     */
    fun toBannerEntry(entry: Entry, entity: BannerEntryEntity): BannerEntry {
        val bannerId = entity.bannerId
        val scheme = entity.scheme
        val imageUrl = entity.imageUrl
        val videoUrl = entity.videoUrl
        val bannerType = entity.bannerType
        val width = entity.width
        val height = entity.height
        return BannerEntry(bannerId, scheme, imageUrl, videoUrl, bannerType, width, height)
    }
}
