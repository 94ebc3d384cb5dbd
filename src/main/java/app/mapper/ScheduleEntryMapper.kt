/*
 * Builds a ScheduleEntry from a schedule entry view that joins the schedule row with optional
 * following and reservation-push rows. Schedule fields come from the entry entity, and the
 * subscription flags are derived from which joined rows are present.
 */
package app.mapper

import app.convert.Mapper
import show.grip.data.database.views.ScheduleEntryView
import show.grip.domain.model.ScheduleEntry

class ScheduleEntryMapper : Mapper<ScheduleEntryView, ScheduleEntry> {
    override fun map(from: ScheduleEntryView): ScheduleEntry {
        val entry = from.entry
        val entryEntity = from.scheduleEntryEntity
        // A null following row means the user is not followed. In that case follow is false and
        // livePushSubscription also defaults to false.
        val followingEntity = from.followingEntity
        // The reservation-push row only matters by its presence: a non-null row makes
        // reservationPushSubscription true.
        val reservationPushEntity = from.reservationPushEntity

        return ScheduleEntry(
            scheduleSeq = entryEntity.scheduleSeq,
            userId = entryEntity.userId,
            userName = entryEntity.userName,
            profileUrl = entryEntity.profileUrl,
            title = entryEntity.title,
            imageUrl = entryEntity.imageUrl,
            text1 = entryEntity.text1,
            text2 = entryEntity.text2,
            reservationId = entryEntity.reservationId,
            benefits = entryEntity.benefits,
            featured = entryEntity.featured,
            follow = followingEntity != null,
            livePushSubscription = followingEntity?.livePush ?: false,
            reservationPushSubscription = reservationPushEntity != null,
        )
    }
}
