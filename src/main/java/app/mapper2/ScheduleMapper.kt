/*
 * Copies a schedule response's sequence, title, image url, two text lines and reservation id into
 * a ScheduleEntity. Unlike ScheduleEntryMapper, it takes no key and carries no user fields.
 */
package app.mapper2

import app.convert.Mapper
import show.grip.data.api.responses.ScheduleResponse
import show.grip.data.database.entities.ScheduleEntity

class ScheduleMapper : Mapper<ScheduleResponse, ScheduleEntity> {
    override fun map(from: ScheduleResponse): ScheduleEntity {
        return ScheduleEntity(
            from.scheduleSeq,
            from.title,
            from.imageUrl,
            from.text1,
            from.text2,
            from.reservationId
        )
    }
}
