/*
 * Describes a navigation action to the reservation creation destination, passing reservationId as
 * a string argument.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import show.grip.R

/**
 * The reservationId key is always written, including when the default is used.
 */
data class ActionToCreateReservationNavDestFragment(val reservationId: String = "") : NavDirections {
    override val actionId: Int get() {
        return R.id.action_to_create_reservation_nav_dest_fragment
    }

    override val arguments get() = Bundle().also { bundle ->
        bundle.putString("reservationId", reservationId)
    }
}
