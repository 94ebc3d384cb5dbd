/*
 * Builds a ScheduleEntryEntity keyed by the Long first argument by copying a schedule entry
 * response field by field. It carries the schedule sequence, user id, name and profile url, title,
 * image, two text lines, reservation id, benefits and featured.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.database.entities.ScheduleEntryEntity

class ScheduleEntryMapper : BiConverter<Long, ScheduleEntryResponse, ScheduleEntryEntity> {
    override fun convert(first: Long, second: ScheduleEntryResponse): ScheduleEntryEntity {
        return ScheduleEntryEntity(
            first,
            second.scheduleSeq,
            second.userId,
            second.userName,
            second.profileUrl,
            second.title,
            second.imageUrl,
            second.text1,
            second.text2,
            second.reservationId,
            second.benefits,
            second.featured
        )
    }
}
