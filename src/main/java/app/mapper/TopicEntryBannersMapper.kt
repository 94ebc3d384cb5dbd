package app.mapper

import app.convert.toListMapper
import app.entry.TopicEntry
import app.model7.TopicEntryBanners
import show.grip.data.database.model.TopicEntryRelation

/**
 * BaseMapper(3) is shared by all topic entry mappers here; the item id passed to buildTopicEntry
 * comes from it.
 */
@Suppress("UNCHECKED_CAST")
class TopicEntryBannersMapper(
    private val bannerEntryViewToBannerEntry: BannerEntryRelationMapper
) : BaseMapper(3) {

    /**
     * Header fields are copied from the topic entry row; only the nested list differs between
     * topic mappers, here banner entries.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryBanners(
            itemId = id,
            entryId = from.topicEntryView.entry.entryId,
            seq = from.topicEntryView.topicEntryEntity.tabSeq,
            name = from.topicEntryView.topicEntryEntity.tabName,
            description = from.topicEntryView.topicEntryEntity.tabDesc,
            type = from.topicEntryView.topicEntryEntity.backgroundType,
            imageUrl = from.topicEntryView.topicEntryEntity.imageUrl,
            videoUrl = from.topicEntryView.topicEntryEntity.videoUrl,
            entries = bannerEntryViewToBannerEntry.toListMapper().map(from.bannerEntries)
        )
}
