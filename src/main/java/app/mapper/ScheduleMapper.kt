/*
 * Builds a Schedule from a schedule view, copying the schedule entity's fields and deriving the
 * reservation-push flag from the joined row.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.views.ScheduleView
import show.grip.domain.model.Schedule

class ScheduleMapper : Mapper<ScheduleView, Schedule> {
    /**
     * reservationPushSubscription is true only when the view has a reservation-push row, and is
     * false when that row is null.
     */
    private fun ScheduleView.toSchedule(): Schedule {
        return Schedule(
            scheduleSeq = scheduleEntity.scheduleSeq,
            title = scheduleEntity.title,
            imageUrl = scheduleEntity.imageUrl,
            text1 = scheduleEntity.text1,
            text2 = scheduleEntity.text2,
            reservationId = scheduleEntity.reservationId,
            reservationPushSubscription = reservationPushEntity != null
        )
    }

    override fun map(from: ScheduleView): Schedule {
        return from.toSchedule()
    }
}
