/*
 * Immutable record of one roulette event's ticket counts (issued, maximum, remaining, used) and
 * its base and remaining durations.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class RouletteEntity(
    val eventId: String,
    val liveId: String,
    val baseDuration: Long,
    val issuedTicket: Int,
    val maxTicket: Int,
    val remainDuration: Long,
    val remainTicket: Int,
    val usedTicket: Int
)
