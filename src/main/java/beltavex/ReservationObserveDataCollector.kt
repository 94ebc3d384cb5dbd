package beltavex

import live.reservation.ReservationEffect
import co.dalleno.reservation.ui.connect.fragment.ConnectLiveReservationFragment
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
                fragment.toastViewModel.setLabel(value.message)
            }

            is ReservationEffect.NavigateUp -> {
                value.reservation?.let { reservation ->
                    fragment.sharedViewModel.channel.trySend(reservation)
                }
                V3.b_2.a(fragment).r()
            }
        }
    }
}
