package app.main.nav

import android.os.Bundle
import app.nav.args2.NavDirections
import show.grip.R

data class ActionToCreateReservationNavDestFragment(val reservationId: String = "") : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_to_create_reservation_nav_dest_fragment
    }

    override fun getArguments() = Bundle().also { bundle ->
        bundle.putString("reservationId", reservationId)
    }
}
