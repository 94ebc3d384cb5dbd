/*
 * Pairs a ScheduleEntity with an optional ReservationPushEntity, where a null second field means
 * no reservation push record.
 */
package show.grip.data.database.views

import androidx.annotation.Keep
import show.grip.data.database.entities.ReservationPushEntity
import show.grip.data.database.entities.ScheduleEntity

@Keep
data class ScheduleView(
    val scheduleEntity: ScheduleEntity,
    val reservationPushEntity: ReservationPushEntity?
)
