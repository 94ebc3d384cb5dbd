/*
 * Builds the ranked-products form of a topic entry from a topic relation by supplying BaseMapper's
 * buildTopicEntry step. TopicEntryItemMapper sends ranked-products items here.
 */
package app.mapper

import app.convert.toListMapper
import app.topic.TopicEntry
import app.model7.TopicEntryRankedProducts
import show.grip.data.database.model.TopicEntryRelation

@Suppress("UNCHECKED_CAST")
class TopicEntryRankedProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * The id is used as given, and the entry id comes from the joined entry. Tab text, background
     * type and image and video URLs come from the topic entity. The list holds the product rows
     * converted one by one through the injected product mapper.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryRankedProducts(
            id = id,
            entryId = from.topicEntryView.entry.entryId,
            tabSeq = from.topicEntryView.topicEntryEntity.tabSeq,
            tabName = from.topicEntryView.topicEntryEntity.tabName,
            tabDesc = from.topicEntryView.topicEntryEntity.tabDesc,
            backgroundType = from.topicEntryView.topicEntryEntity.backgroundType,
            imageUrl = from.topicEntryView.topicEntryEntity.imageUrl,
            videoUrl = from.topicEntryView.topicEntryEntity.videoUrl,
            list = productEntryViewToProductEntry.toListMapper().map(from.productEntries)
        )
}
