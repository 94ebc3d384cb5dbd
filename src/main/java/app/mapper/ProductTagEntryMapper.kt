/*
 * Converts stored product tag entries to the ProductTagEntry model, either from a database view
 * through map or from its entry and entity parts through convert. Both routes call
 * toProductTagEntry, so the same entity always yields the same result.
 */
package app.mapper

import app.convert.BiConverter
import app.convert.Mapper
import app.model7.ProductTagEntry
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.ProductTagEntryEntity
import show.grip.data.database.views.ProductTagEntryView

object ProductTagEntryMapper : Mapper<ProductTagEntryView, ProductTagEntry>, BiConverter<Entry, ProductTagEntryEntity, ProductTagEntry> {
    override fun convert(first: Entry, second: ProductTagEntryEntity): ProductTagEntry = toProductTagEntry(first, second)

    /**
     * Only the view's productTagEntryEntity shapes the output; its entry is passed along unused.
     */
    override fun map(from: ProductTagEntryView): ProductTagEntry = toProductTagEntry(from.entry, from.productTagEntryEntity)

    /**
     * The Entry argument is never read; every field comes from the entity under its own name.
     */
    fun toProductTagEntry(first: Entry, second: ProductTagEntryEntity): ProductTagEntry =
        ProductTagEntry(
            tagSeq = second.tagSeq,
            tagName = second.tagName,
            iconUrl = second.iconUrl,
            iconWidth = second.iconWidth,
            iconHeight = second.iconHeight,
            live = second.live,
        )
}
