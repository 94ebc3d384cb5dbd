/*
 * Immutable value holding issued, remaining and used ticket counts for one event and live.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class RouletteResultTuple (
        val eventId : String ,
        val issuedTicket : Int ,
        val remainTicket : Int ,
        val usedTicket : Int ,
        val liveId : String
)
