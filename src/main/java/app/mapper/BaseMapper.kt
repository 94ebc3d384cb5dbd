package app.mapper

import app.convert.EntryMapper
import app.model7.CardItem
import app.model7.PageSection
import show.grip.data.database.model.CardEntryViewWithRelation
import show.grip.data.database.model.DiscoverEntryRelation
import show.grip.data.database.model.StoreEntryRelation
import show.grip.data.database.model.TopicEntryRelation
import app.store.StoreEntry
import app.topic.TopicEntry

abstract class BaseMapper(val entryType: Int) : EntryMapper<Any, Any> {

    /**
     * Final so every subclass dispatches by the entryType fixed at construction; a model of the
     * wrong class fails the cast with ClassCastException.
     */
    final override fun map(index: Int, model: Any): Any {
        // Any entryType other than card, discover or store is handled as a topic entry.
        return when (entryType) {
            TYPE_CARD_ENTRY -> mapCardEntry(index, model as CardEntryViewWithRelation)
            TYPE_DISCOVER_ENTRY -> mapDiscoverEntry(index, model as DiscoverEntryRelation)
            TYPE_STORE_ENTRY -> mapStoreEntry(index, model as StoreEntryRelation)
            else -> mapTopicEntry(index, model as TopicEntryRelation)
        }
    }

    /**
     * The id joins viewType, viewId and index as text separated by underscores, e.g. viewType 1,
     * viewId 23, index 4 gives "1_23_4".
     */
    open fun mapCardEntry(index: Int, relation: CardEntryViewWithRelation): CardItem {
        val viewType = relation.cardEntryView.cardEntryEntity.viewType
        val viewId = relation.cardEntryView.cardEntryEntity.viewId
        // Including the index keeps ids distinct when the same view appears twice in one list.
        val uniqueId = "" + viewType + "_" + viewId + "_" + index
        return buildCardEntry(uniqueId, relation)
    }

    /**
     * The four builds are the abstract members of the four mapper bases R8 merged into this class: each subclass
     * overrides the one of its [entryType], and [map] and the relation mappers (card, discover, store, topic) hand
     * each subclass only entries of that type, so the other three are never reached.
     */
    open fun buildCardEntry(entryId: String, relation: CardEntryViewWithRelation): CardItem =
        throw UnsupportedOperationException("entryType $entryType")

    open fun mapDiscoverEntry(index: Int, relation: DiscoverEntryRelation): PageSection {
        val viewType = relation.discoverEntryView.discoverEntryEntity.viewType
        val viewId = relation.discoverEntryView.discoverEntryEntity.viewId
        val uniqueId = "" + viewType + "_" + viewId + "_" + index
        return buildDiscoverEntry(uniqueId, relation)
    }

    open fun buildDiscoverEntry(entryId: String, relation: DiscoverEntryRelation): PageSection =
        throw UnsupportedOperationException("entryType $entryType")

    open fun mapStoreEntry(index: Int, relation: StoreEntryRelation): StoreEntry {
        val viewType = relation.storeEntryView.storeEntryEntity.viewType
        val viewId = relation.storeEntryView.storeEntryEntity.viewId
        val uniqueId = "" + viewType + "_" + viewId + "_" + index
        return buildStoreEntry(uniqueId, relation)
    }

    open fun buildStoreEntry(entryId: String, relation: StoreEntryRelation): StoreEntry =
        throw UnsupportedOperationException("entryType $entryType")

    /**
     * Topic ids use itemType and tabSeq instead of viewType and viewId, joined the same way
     * with underscores.
     */
    open fun mapTopicEntry(index: Int, relation: TopicEntryRelation): TopicEntry {
        val itemType = relation.topicEntryView.topicEntryEntity.itemType
        val tabSeq = relation.topicEntryView.topicEntryEntity.tabSeq
        val uniqueId = "" + itemType + "_" + tabSeq + "_" + index
        return buildTopicEntry(uniqueId, relation)
    }

    open fun buildTopicEntry(entryId: String, relation: TopicEntryRelation): TopicEntry =
        throw UnsupportedOperationException("entryType $entryType")

    /**
     * Any value other than these three makes map treat the model as a topic entry.
     */
    companion object {
        const val TYPE_CARD_ENTRY = 0
        const val TYPE_DISCOVER_ENTRY = 1
        const val TYPE_STORE_ENTRY = 2
    }
}
