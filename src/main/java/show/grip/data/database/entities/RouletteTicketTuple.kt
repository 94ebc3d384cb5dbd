/*
 * Holds remaining and used tickets for an event and live, and a remaining duration that may be
 * null.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class RouletteTicketTuple(
    val eventId : String ,
    val liveId : String ,
    val remainTicket : Int ,
    val usedTicket : Int ,
    val remainDuration : Long ?
)
