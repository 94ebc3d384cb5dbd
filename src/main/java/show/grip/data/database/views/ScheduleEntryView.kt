/*
 * Combines an Entry with its schedule record and optional following and reservation push records
 * in one immutable value.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.Entry
import show.grip.data.database.entities.FollowingEntity
import show.grip.data.database.entities.ReservationPushEntity
import show.grip.data.database.entities.ScheduleEntryEntity

@Keep
data class ScheduleEntryView(
    val entry: Entry,
    val scheduleEntryEntity: ScheduleEntryEntity,
    val followingEntity: FollowingEntity?,
    val reservationPushEntity: ReservationPushEntity?
)
