/*
 * Turns a banner-type store relation into a StoreEntryBanner, and receives the entry id already
 * built by BaseMapper.mapStoreEntry.
 */
package app.mapper

import app.convert.toListMapper
import app.store.StoreEntry
import app.model7.StoreEntryBanner
import show.grip.data.database.model.StoreEntryRelation

class BannerEntryRelationMapper(
    val bannerEntryMapper: BannerEntryMapper
) : BaseMapper(TYPE_STORE_ENTRY) {

    override fun buildStoreEntry(entryId: String, relation: StoreEntryRelation): StoreEntry {
        // This viewId is the same value that mapStoreEntry already placed in the middle of
        // entryId.
        val viewId = relation.storeEntryView.storeEntryEntity.viewId
        val bannerEntries = bannerEntryMapper.toListMapper().map(relation.bannerEntries)
        return StoreEntryBanner(entryId, viewId, bannerEntries)
    }

}
