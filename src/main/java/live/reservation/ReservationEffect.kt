/*
 * Sealed hierarchy with two effects, so a when over it needs no else branch.
 */
package live.reservation

sealed class ReservationEffect {
    data class NavigateUp(
        val reservation: ConnectLiveReservation? = null
    ) : ReservationEffect()

    data class ShowToast(val message: String) : ReservationEffect()
}
