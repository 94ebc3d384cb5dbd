/*
 * Singleton WebCallbackData bound to the CREATE_RESERVATION callback method.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object CreateReservationWebCallbackData : WebCallbackData(WebCallbackMethod.CREATE_RESERVATION)
