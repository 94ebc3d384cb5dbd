/*
 * Holds a reservation push setting from a web callback tagged SET_RESERVATION_PUSH. Its
 * no-argument constructor wraps the shared placeholder Param.INVALID.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SetReservationPushWebCallbackData(val param: Param) :
    WebCallbackData(WebCallbackMethod.SET_RESERVATION_PUSH) {

    @Keep
    data class Param(
        val userId: String,
        val reservationId: String,
        val livePush: Boolean,
    ) {
        companion object {
            val INVALID = Param()
        }

        /**
         * Placeholder values are empty user and reservation ids and livePush set to false.
         */
        constructor() : this("", "", false)
    }

    constructor() : this(Param.INVALID)
}
