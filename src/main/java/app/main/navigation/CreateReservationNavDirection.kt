/*
 * Describes a navigation action to the reservation creation destination. The reservation ID
 * defaults to an empty string, so the "reservationId" key is present in the bundle even when no ID
 * is passed.
 */
package app.main.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

/**
 * 예약 생성 화면으로 이동
 */
data class CreateReservationNavDirection(
    val reservationId: String = ""
) : NavDirections {
    override val actionId: Int = R.id.actionToCreateReservationNavDestFragment

    override val arguments: Bundle
        get() {
            val arguments = Bundle()
            arguments.putString("reservationId", this.reservationId)
            return arguments
        }

    override fun toString(): String = "ActionToCreateReservationNavDestFragment(reservationId=$reservationId)"
}
