/*
 * Builds a topics store entry from a stored store entry relation, with the caller's id, the
 * entity's view id and the topic entries mapped through the injected topic mapper's indexed list
 * wrapper.
 */
package app.mapper

import app.convert.toIndexedListMapper
import app.model7.StoreEntryTopics
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreTopicMapper(
    private val topicEntryRelationToTopicEntry: TopicEntryItemMapper
) : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryTopics(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            list = topicEntryRelationToTopicEntry.toIndexedListMapper().map(from.topicEntries)
        )
    }
}
