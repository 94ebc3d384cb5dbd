/*
 * Holds the result of a push subscription request; showAlert is false when the field is absent.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class ReservationPushSubscriptionResultResponse(
    val showAlert: Boolean = false
)
