/*
 * Holds a roulette event's ticket counts (issued, used, remaining and maximum), its base and
 * remaining durations, and live id; each defaults to zero or empty.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class RouletteResponse(
    val eventId: String = "",
    val baseDuration: Long = 0,
    val issuedTicket: Int = 0,
    val maxTicket: Int = 0,
    val remainDuration: Long = 0,
    val remainTicket: Int = 0,
    val usedTicket: Int = 0,
    val liveId: String = ""
)
