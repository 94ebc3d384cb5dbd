/*
 * Builds the banner form of a topic entry from a topic relation by supplying BaseMapper's
 * buildTopicEntry step. TopicEntryItemMapper routes banner items here through mapTopicEntry.
 */
package app.mapper

import app.convert.toListMapper
import app.topic.TopicEntry
import app.model7.TopicEntryBanners
import show.grip.data.database.model.TopicEntryRelation

@Suppress("UNCHECKED_CAST")
class TopicEntryBannersMapper(
    private val bannerEntryViewToBannerEntry: BannerEntryMapper
) : BaseMapper(3) {

    /**
     * The id is used exactly as passed in. The entry id comes from the joined entry, and tab text,
     * background type and media URLs come from the topic entity. The list is built by mapping each
     * banner row through the injected banner mapper.
     */
    override fun buildTopicEntry(id: String, from: TopicEntryRelation): TopicEntry =
        TopicEntryBanners(
            id = id,
            entryId = from.topicEntryView.entry.entryId,
            tabSeq = from.topicEntryView.topicEntryEntity.tabSeq,
            tabName = from.topicEntryView.topicEntryEntity.tabName,
            tabDesc = from.topicEntryView.topicEntryEntity.tabDesc,
            backgroundType = from.topicEntryView.topicEntryEntity.backgroundType,
            imageUrl = from.topicEntryView.topicEntryEntity.imageUrl,
            videoUrl = from.topicEntryView.topicEntryEntity.videoUrl,
            list = bannerEntryViewToBannerEntry.toListMapper().map(from.bannerEntries)
        )
}
