/*
 * Result of a reservation push subscription; showAlert is false when not given.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class ReservationPushSubscriptionResult(val showAlert:Boolean = false)
