/*
 * Passes each reservation effect to the fragment: a toast effect shows a top toast, and a
 * navigate-up effect may hand a reservation to the shared view model before leaving the screen.
 */
package beltavex

import androidx.navigation.fragment.NavHostFragment
import live.reservation.ReservationEffect
import co.dalleno.reservation.ui.connect.fragment.ConnectLiveReservationFragment
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationUiAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 예약 관련 이펙트들을 UI로 전달하는 Flow의 Collector이다.
 */
internal class ReservationObserveDataCollector(
    private val fragment: ConnectLiveReservationFragment,
) : FlowCollector<ReservationEffect> {
    override suspend fun emit(value: ReservationEffect) {
        when (value) {
            is ReservationEffect.ShowToast -> {
                fragment.toastViewModel.showTopPrimaryToast(value.message)
            }

            is ReservationEffect.NavigateUp -> {
                // trySend does not suspend emit; a null reservation only pops the back stack.
                value.reservation?.let { reservation ->
                    fragment.sharedViewModel.channel.trySend(ConnectLiveReservationUiAction.SelectReservation(reservation))
                }
                // Runs after the send, so the selection is queued before the screen closes.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
