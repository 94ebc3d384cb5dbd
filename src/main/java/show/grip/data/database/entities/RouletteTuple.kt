/*
 * Immutable snapshot of a roulette event for one live: durations, ticket counts and limit, and its
 * coupon list.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class RouletteTuple(
        val eventId : String,
        val baseDuration : Long,
        val issuedTicket : Int,
        val maxTicket : Int,
        val remainDuration : Long,
        val remainTicket : Int,
        val usedTicket : Int,
        val couponList : List<RouletteCouponAttribute>,
        val liveId : String
)
