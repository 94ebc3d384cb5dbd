/*
 * Builds a title store entry from a stored store entry relation.
 */
package app.mapper

import app.model7.StoreEntryTitle
import app.store.StoreEntry
import show.grip.data.database.model.StoreEntryRelation

class StoreTitleMapper : BaseMapper(2) {

    override fun buildStoreEntry(id: String, from: StoreEntryRelation): StoreEntry {
        return StoreEntryTitle(
            id = id,
            viewId = from.storeEntryView.storeEntryEntity.viewId,
            title = requireNotNull(from.storeEntryView.storeEntryEntity.title)
        )
    }
}
