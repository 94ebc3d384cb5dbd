/*
 * Handles turning off a reservation alarm. It logs the event with the reservation id and adapter
 * position, then unsubscribes in the home tab view model's scope.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import homeactions.runOrLoginCoroutine
import homeactions.unsubscribeReservationCoroutine
import app.hometab.log.HomeTabLogType
import kotlinx.coroutines.launch

class HomeReservationHandler(
    private val dependencies: ProfileScreenDependencies
) : Function2<String, Int, Unit> {

    override fun invoke(reservationId: String, adapterPosition: Int) {
        dependencies.homeTabViewModel.logEvent(
            HomeTabLogType.ReservationLogType.ReservationAlarmLogType(
                reservationId,
                adapterPosition,
                false,
            )
        )
        dependencies.homeTabViewModel.run {
            viewModelScope.launch(exceptionHandler) {
                // The unsubscribe runs inside runOrLoginCoroutine, and anything thrown in the
                // launched coroutine goes to exceptionHandler.
                runOrLoginCoroutine {
                    unsubscribeReservationCoroutine(reservationId)
                }
            }
        }
    }
}
