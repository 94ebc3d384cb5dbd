/*
 * Maps a stored price filter together with its product rows into a PriceFilterEntry, converting
 * each product row with the injected product mapper.
 */
package app.mapper

import app.convert.EntryMapper
import app.convert.toListMapper
import app.model7.PriceFilterEntry
import show.grip.data.database.model.PriceFilterEntryRelation

class PriceFilterEntryMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : EntryMapper<PriceFilterEntryRelation, PriceFilterEntry> {

    /**
     * The id joins the price type and the item index with no separator. For example, price type A
     * at index 2 gives A2, so two items of one price type get different ids.
     */
    override fun map(itemIdx: Int, from: PriceFilterEntryRelation): PriceFilterEntry =
        with(from) {
            PriceFilterEntry(
                id = "${priceFilterEntryView.priceFilterEntryEntity.priceType}$itemIdx",
                entryId = priceFilterEntryView.priceFilterEntryEntity.entryId,
                priceType = priceFilterEntryView.priceFilterEntryEntity.priceType,
                text = priceFilterEntryView.priceFilterEntryEntity.text,
                list = productEntryViewToProductEntry.toListMapper().map(productEntries)
            )
        }
}
