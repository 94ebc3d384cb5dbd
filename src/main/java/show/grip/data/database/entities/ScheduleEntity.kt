/*
 * Immutable schedule entry with a sequence number, title, image URL, two text fields and a
 * reservation id.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ScheduleEntity (
        val scheduleSeq: Long,
        val title: String,
        val imageUrl: String,
        val text1 : String,
        val text2 : String,
        val reservationId : String
)
