package app.mapper

import app.convert.toListMapper
import app.entry.TopicEntry
import app.model7.TopicEntryEditedSmallProducts
import show.grip.data.database.model.TopicEntryRelation

class TopicEntryEditedSmallProductsMapper(
    private val productEntryViewToProductEntry: ProductEntryMapper
) : BaseMapper(3) {

    /**
     * Identical to the edited-products mapper except for the resulting entry type, which lets the
     * UI tell small and regular layouts apart.
     */
    override fun buildTopicEntry(
        id: String,
        from: TopicEntryRelation
    ): TopicEntry = TopicEntryEditedSmallProducts(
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
