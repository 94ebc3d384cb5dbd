/*
 * Builds the edited small-products form of a topic entry by supplying BaseMapper's buildTopicEntry
 * step. Apart from the result type, it matches the edited-products mapper field for field.
 */
package app.mapper

import app.convert.toListMapper
import app.topic.TopicEntry
import app.model7.TopicEntryEditedSmallProducts
import show.grip.data.database.model.TopicEntryRelation

class TopicEntryEditedSmallProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * The id is taken as passed in, and the entry id comes from the joined entry. Tab text,
     * background type and URLs come from the topic entity. Every product row is converted by the
     * injected product mapper, keeping the row order.
     */
    override fun buildTopicEntry(
        id: String,
        from: TopicEntryRelation
    ): TopicEntry = TopicEntryEditedSmallProducts(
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
