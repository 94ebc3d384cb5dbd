/*
 * Stores a DiscoverEntryWelveNorResponse as a discover entry row under a parent id. convert
 * unboxes the untyped arguments and hands them to the companion toDiscoverEntry, which typed
 * callers can also use directly.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryWelveNorResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryWelveNorMapper : BiConverter<Any?, Any?, Any?> {
    companion object {
        /**
         * Only viewId, viewType, more and the title are taken from the response, and the title is
         * saved as viewTitle. Every other column is set to null explicitly.
         */
        fun toDiscoverEntry(parentId: Long, second: DiscoverEntryWelveNorResponse): DiscoverEntryEntity {
            return DiscoverEntryEntity(
                entryId = parentId,
                viewId = second.viewId,
                viewType = second.viewType,
                text = null,
                overlayUrl = null,
                scheme = null,
                toolTipTitle = null,
                tooltipDesc = null,
                live = null,
                mapImageUrl = null,
                more = second.more,
                currentEventMessage = null,
                tagSeq = null,
                viewTitle = second.title,
                mediaComponentSeq = null,
                storyComponentSeq = null
            )
        }
    }
    /**
     * A non-Number parentId or data of another type makes a cast throw before any entity is built.
     */
    override fun convert(parentId: Any?, data: Any?): Any? {
        return toDiscoverEntry((parentId as Number).toLong(), data as DiscoverEntryWelveNorResponse)
    }
}
