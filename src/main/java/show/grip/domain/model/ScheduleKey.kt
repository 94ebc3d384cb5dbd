/*
 * Wraps a schedule id in a key type compared by value.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ScheduleKey(
    val scheduleId: Long,
)
