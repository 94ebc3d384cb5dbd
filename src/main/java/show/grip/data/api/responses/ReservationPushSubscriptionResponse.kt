/*
 * Links a reservation ID to a user ID for push subscription.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReservationPushSubscriptionResponse(
    val reservationId: String = "",
    val userId: String = ""
)
