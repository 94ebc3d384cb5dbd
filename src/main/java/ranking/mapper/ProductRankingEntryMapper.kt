/*
 * Builds a ProductRankingEntry from a ranking relation: entry id and the more flag come from the
 * ranking entry view, and the product rows are converted by the injected ProductEntryMapper lifted
 * to a list mapper.
 */
package ranking.mapper

import app.convert.toListMapper
import app.mapper.ProductEntryMapper
import app.ranking2.ProductRankingEntry
import show.grip.data.database.model.RankingEntryRelation

class ProductRankingEntryMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper,
) : RankingEntryMapper<ProductRankingEntry>() {
    override fun createEntry(id: String, from: RankingEntryRelation): ProductRankingEntry {
        val entryId = from.rankingEntryView.entry.entryId
        val more = from.rankingEntryView.rankingEntryEntity.more
        val entries = productEntryViewToProductEntry.toListMapper().map(from.productEntries)
        return ProductRankingEntry(
            entryId = entryId,
            more = more,
            list = entries,
            id = id,
        )
    }
}
