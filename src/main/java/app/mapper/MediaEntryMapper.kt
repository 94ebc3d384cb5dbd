/*
 * Builds a domain media entry from a stored relation, mapping attached content or shorts only when
 * present.
 */
package app.mapper

import app.model7.MediaEntry
import game.type.CurationType
import show.grip.data.database.model.MediaEntryRelation

class MediaEntryMapper(
    private val contentAndUserEntryViewToContentAndUser: ContentAndUserEntryMapper
) {
    fun toMediaEntry(relation: MediaEntryRelation): MediaEntry {
        return MediaEntry(
            couponInfo = relation.mediaEntryView.mediaEntryEntity.couponInfo,
            mediaType = CurationType.values().find { it.name == relation.mediaEntryView.mediaEntryEntity.mediaType.uppercase() },
            mediaSubInfo = relation.mediaEntryView.mediaEntryEntity.mediaSubInfo,
            content = relation.contentAndUserEntryView?.let { contentAndUserEntryViewToContentAndUser.map(it) },
            shorts = relation.shortsCurationEntryView?.shortsCurationEntryEntity?.toModel()
        )
    }
}
