/*
 * Adapts a reservation-id callback into a reservation update, forwarding each id with the fixed
 * type, notify flag and listener.
 */
package app.live.ui

import app.profile.actions.ProfileLiveTabActions
import profile.live.LiveTabItem

class ReservationInvoker(
    private val service: ProfileLiveTabActions,
    private val reservationType: Int,
    private val notify: Boolean,
    private val listener: LiveTabItem.LiveTabSchedule
) : Function1<String, Unit> {
    override fun invoke(reservationId: String) {
        service.reservationManager.updateReservation(reservationId, reservationType, notify, listener)
    }
}
