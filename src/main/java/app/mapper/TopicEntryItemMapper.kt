/*
 * Routes each topic relation to the mapper for its item type, which is read from the stored topic
 * entity. It returns whatever that mapper's mapTopicEntry builds from the item index and the
 * relation. Ranked, edited, edited-small and banner items go to their own mappers, while time-deal
 * items go to the general TopicEntryMapper.
 */
package app.mapper

import app.convert.EntryMapper
import app.topic.TopicEntry
import show.grip.data.database.model.TopicEntryRelation
import show.grip.domain.model.TopicItemType

class TopicEntryItemMapper(
    private val topicEntryRelationToTopicEntryRankedProducts: TopicEntryRankedProductsMapper,
    private val topicEntryRelationToTopicEntryEditedProducts: TopicEntryEditedProductsMapper,
    private val topicEntryRelationToTopicEntryBanners: TopicEntryBannersMapper,
    private val topicEntryRelationToTopicEntryTimeDealProducts: TopicEntryMapper,
    private val topicEntryRelationToTopicEntryEditedSmallProducts: TopicEntryEditedSmallProductsMapper
) : EntryMapper<TopicEntryRelation, TopicEntry> {
    override fun map(itemIdx: Int, from: TopicEntryRelation): TopicEntry =
        with(from) {
            // The when has no else branch. Adding a TopicItemType constant therefore fails
            // compilation until it gets a branch here.
            when (topicEntryView.topicEntryEntity.itemType) {
                // An UNKNOWN type throws IllegalStateException instead of producing an entry.
                TopicItemType.UNKNOWN -> error("unknown itemType")
                TopicItemType.RANKED_PRODUCTS -> topicEntryRelationToTopicEntryRankedProducts.mapTopicEntry(
                    itemIdx,
                    this
                )

                TopicItemType.EDITED_PRODUCTS -> topicEntryRelationToTopicEntryEditedProducts.mapTopicEntry(
                    itemIdx,
                    this
                )

                TopicItemType.BANNERS -> topicEntryRelationToTopicEntryBanners.mapTopicEntry(itemIdx, this)
                TopicItemType.TIME_DEAL_PRODUCTS -> topicEntryRelationToTopicEntryTimeDealProducts.mapTopicEntry(
                    itemIdx,
                    this
                )

                TopicItemType.EDITED_SMALL_PRODUCTS -> topicEntryRelationToTopicEntryEditedSmallProducts.mapTopicEntry(
                    itemIdx,
                    this
                )
            }
        }
}
