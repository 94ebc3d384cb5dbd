package app.mapper

import app.convert.toListMapper
import app.entry.TopicEntry
import app.model7.TopicEntryEditedProducts
import show.grip.data.database.model.TopicEntryRelation

class TopicEntryEditedProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * Same header copy as the other topic mappers; entries are the relation's product entries
     * mapped one by one.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryEditedProducts(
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
