/*
 * When invoked, runs the check before editing a schedule entry. A featured entry only gets an
 * alert dialog, and any other entry leads to its create-reservation direction.
 */
package app.presentation.reservation

import app.common2.hideOnUserStayPauseFragmentManager
import app.dialog6.ChildFragmentDialogs
import app.dispatch8.MappingFunction2
import app.main.navigation.CreateReservationNavDirection
import navigation.NavControllerFinder
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.reservationlist.ReservationListFragment

class FeaturedCheckAction(
    val entry: ScheduleEntry,
    val fragment: ReservationListFragment,
    val dialog: SelectorDialogFragment): () -> Unit {
    override fun invoke() {
        if (entry.featured) {
            ChildFragmentDialogs.showAlertDialog(
                fragment.hideOnUserStayPauseFragmentManager(),
                null,
                MappingFunction2(8)
            )
        } else {
            // The nav controller is looked up from the selector dialog rather than from the list
            // fragment, and the direction carries the entry's reservationId.
            NavControllerFinder.find(dialog)
               .p(CreateReservationNavDirection(entry.reservationId))
        }
    }
}
