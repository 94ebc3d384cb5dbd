/*
 * Maps a text-with-tip discover response to a DiscoverEntryEntity keyed by the Long first
 * argument. The text takes the title slot 4, the tooltip title and description go in slots 7 and
 * 8, live goes in slot 9, and the other slots are null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryTextWithTipResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryTextWithTipMapper : BiConverter<Long, DiscoverEntryTextWithTipResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryTextWithTipResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            second.text,
            null,
            null,
            second.tooltipTitle,
            second.tooltipDesc,
            second.live,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
