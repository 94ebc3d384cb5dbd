/*
 * Cancels the push for one reservation id, suspending until the Rx call completes or throwing its
 * error.
 */
package app.home

import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import kotlinx.coroutines.rx3.await

class UnsubscribeReservationCoroutine(
    private val viewModel: HomeTabViewModel,
    private val reservationId: String
) {
    suspend operator fun invoke() {
        viewModel
            .unsubscribeReservationPush
            .reserve(reservationId)
            .await()
    }
}
