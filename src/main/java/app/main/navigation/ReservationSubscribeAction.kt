/*
 * A callback that subscribes to reservation push for the given reservation and user. It maps the
 * result through ReservationOrShareHandler with the source and tag 1, and it reports errors
 * through the presenter.
 */
package app.main.navigation

import di.ReservationOrShareHandler
import app.usecase.ReservationPush
import io.reactivex.rxjava3.kotlin.addTo

class ReservationSubscribeAction(
    val presenter: UserActionViewModel,
    val reservationId: String,
    val userId: String,
    val source: String
) : () -> Unit {

    override fun invoke() {
        // The success consumer is empty because the mapping step does the work; the disposable is
        // added to the presenter's disposables so it is disposed along with them.
        presenter.subscribeReservationPush
            .execute(ReservationPush.Param(reservationId, userId))
            .map(
                ReservationOrShareHandler(
                    presenter,
                    reservationId,
                    source,
                    1
                )
            )
            .subscribe({ }, presenter::showActionError)
            .also({ disposable ->
                disposable.addTo(presenter.disposables)
            })
    }
}
