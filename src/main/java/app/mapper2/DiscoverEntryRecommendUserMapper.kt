/*
 * Maps a recommend-user discover response to a DiscoverEntryEntity keyed by the Long first
 * argument. It keeps the view id and type and puts the more value in slot 11, while all other
 * slots of the 16 are null.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.DiscoverEntryRecommendUserResponse
import show.grip.data.database.entities.DiscoverEntryEntity

class DiscoverEntryRecommendUserMapper : BiConverter<Long, DiscoverEntryRecommendUserResponse, DiscoverEntryEntity> {
    override fun convert(first: Long, second: DiscoverEntryRecommendUserResponse): DiscoverEntryEntity {
        return DiscoverEntryEntity(
            first,
            second.viewId,
            second.viewType,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            second.more,
            null,
            null,
            null,
            null,
            null
        )
    }
}
