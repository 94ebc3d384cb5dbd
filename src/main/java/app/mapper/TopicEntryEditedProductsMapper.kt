/*
 * Builds the edited-products form of a topic entry from a topic relation by supplying BaseMapper's
 * buildTopicEntry step. TopicEntryItemMapper sends edited-products items here.
 */
package app.mapper

import app.convert.toListMapper
import app.topic.TopicEntry
import app.model7.TopicEntryEditedProducts
import show.grip.data.database.model.TopicEntryRelation

class TopicEntryEditedProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * The id is taken as passed in, and the entry id comes from the joined entry. Tab text,
     * background type and URLs come from the topic entity. The list holds each product row
     * converted by the injected product mapper.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryEditedProducts(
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
