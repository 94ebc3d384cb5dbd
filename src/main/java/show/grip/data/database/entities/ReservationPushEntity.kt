/*
 * Pairs a user ID with a reservation ID for a push.
 */
package show.grip.data.database.entities

import androidx.annotation.Keep

@Keep
data class ReservationPushEntity(
    val userId: String,
    val reservationId: String,
)
