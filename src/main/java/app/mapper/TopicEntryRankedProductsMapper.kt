package app.mapper

import app.convert.toListMapper
import app.entry.TopicEntry
import app.model7.TopicEntryRankedProducts
import show.grip.data.database.model.TopicEntryRelation

@Suppress("UNCHECKED_CAST")
class TopicEntryRankedProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * Ranked entries keep the order of productEntries as stored; no sorting happens here.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryRankedProducts(
            itemId = id,
            entryId = from.topicEntryView.entry.entryId,
            seq = from.topicEntryView.topicEntryEntity.tabSeq,
            name = from.topicEntryView.topicEntryEntity.tabName,
            description = from.topicEntryView.topicEntryEntity.tabDesc,
            type = from.topicEntryView.topicEntryEntity.backgroundType,
            imageUrl = from.topicEntryView.topicEntryEntity.imageUrl,
            videoUrl = from.topicEntryView.topicEntryEntity.videoUrl,
            entries = productEntryViewToProductEntry.toListMapper().map(from.productEntries)
        )
}
