/*
 * Shows or hides the reservation row for each reservation state, fetching the frame from the
 * container's reservation observer on every call; an empty state shows the content frame, a
 * reservation shows the banner instead, and any other state hides the row.
 */
package shorts.ui.observer

import android.view.View
import app.shorts.model.ReservationState

class ReservationStateCollector(
    private val container: ShortsUiStateContainerObserver,
) {
    suspend fun collect(state: ReservationState) {
        val frame = container.reservationStateObserver.getBinding()
        if (state == ReservationState.EmptyReservationState) {
            frame.layout.visibility = View.VISIBLE
            frame.contentFrame.visibility = View.VISIBLE
            frame.banner.root.visibility = View.GONE
        } else if (state is ReservationState.Reservation) {
            frame.layout.visibility = View.VISIBLE
            frame.contentFrame.visibility = View.GONE
            frame.banner.root.visibility = View.VISIBLE
        } else {
            frame.layout.visibility = View.GONE
        }
        // This runs for every state, hidden ones included, and a null date clears the title to an
        // empty string.
        frame.banner.titleView.text = state.reservationDate ?: ""
    }
}
