package app.mapper

import app.convert.readLong
import app.model7.DiscoverStoryComponentEntry
import app.model7.PageSection
import app.util.BooleanUtils
import show.grip.data.database.model.DiscoverEntryRelation

/**
 * Null title and scheme fall back to empty strings; the story component seq is read as a Long
 * through readLong.
 */
class WelveNorEntryMapper : BaseMapper(1) {

    override fun buildDiscoverEntry(id: String, from: DiscoverEntryRelation): PageSection {
        val entity = from.discoverEntryView.discoverEntryEntity
        return DiscoverStoryComponentEntry(
            id = id,
            viewId = entity.viewId,
            viewTitle = entity.viewTitle ?: "",
            more = BooleanUtils.toBoolean(entity.more),
            scheme = entity.scheme ?: "",
            storyComponentSeq = entity.storyComponentSeq.readLong(),
            list = from.welveNorEntries
                .mapTo(ArrayList()) { it.welveNorEntryEntity.toModel() }
        )
    }
}
