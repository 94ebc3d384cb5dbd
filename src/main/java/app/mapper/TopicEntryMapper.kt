/*
 * Turns a TopicEntryRelation into a TopicEntryTimeDealProducts. The entry id comes from the view's
 * entry, and the tab, background and media fields come from its topic entity. Each product entry
 * is converted by the injected ProductEntryMapper. The id parameter is passed through unchanged as
 * the first argument.
 */
package app.mapper

import app.convert.toListMapper
import app.model7.TopicEntryTimeDealProducts
import show.grip.data.database.model.TopicEntryRelation

/**
 * The 3 passed to BaseMapper is used as it stands; its meaning lives in BaseMapper.
 */
class TopicEntryMapper(private val productEntryViewToProductEntry: ProductEntryMapper) : BaseMapper(3) {
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntryTimeDealProducts {
        return TopicEntryTimeDealProducts(
            id,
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
}
