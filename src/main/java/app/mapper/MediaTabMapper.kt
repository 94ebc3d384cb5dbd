/*
 * Builds a domain media tab from a stored tab relation: sequence, name, paging cursor, more flag,
 * scheme and ranking flag come from the tab entity, and its media list is built by the injected
 * media entry mapper.
 */
package app.mapper

import app.model7.MediaTabEntry
import show.grip.data.database.model.MediaTabEntryRelation

class MediaTabMapper(
    private val mediaEntryMapper: MediaEntryMapper
) {

    fun toMediaTab(relation: MediaTabEntryRelation): MediaTabEntry {
        return MediaTabEntry(
            entryId = relation.mediaTabEntryView.entry.entryId,
            tabSeq = relation.mediaTabEntryView.mediaTabEntryEntity.tabSeq,
            tabName = relation.mediaTabEntryView.mediaTabEntryEntity.tabName,
            cursor = relation.mediaTabEntryView.mediaTabEntryEntity.cursor,
            more = relation.mediaTabEntryView.mediaTabEntryEntity.more,
            scheme = relation.mediaTabEntryView.mediaTabEntryEntity.scheme,
            isRanking = relation.mediaTabEntryView.mediaTabEntryEntity.isRanking,
            mediaList = relation.mediaEntries.map { mediaEntryMapper.toMediaEntry(it) }
        )
    }
}
