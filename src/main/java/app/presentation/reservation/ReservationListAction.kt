/*
 * Packs four unrelated list actions into one callable, where the kind picks the branch and decides
 * how owner and payload are cast. Kind 0 either alerts about a featured schedule entry or cancels
 * it through the fragment's view model. Kind 1 hands a video id to a shorts presenter's handler,
 * and kind 2 closes a content entry through a dialog helper's view model. Any other kind shows the
 * report dialog for a comment. The casts throw ClassCastException when owner or payload do not
 * match the kind.
 */
package app.presentation.reservation

import app.adapter2.UiEventAdapter
import app.raldanix.ReceiverBridgeFunction
import app.common2.hideOnUserStayPauseFragmentManager
import app.dialog6.ChildFragmentDialogs
import app.dispatch8.MappingFunction2
import app.feature.adapters.SwitchConsumerAdapter
import app.feed3.DispatchRunnable
import app.model7.CommentEntry
import app.mycontents.ConsumerAdapter
import app.mycontents.MyContentsDialogHelper
import app.rx.addTo
import app.shorts.ShortsHistoryPresenter
import app.usecase.CancelReservationUseCase
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.reservationlist.ReservationListFragment

// kind selects which of the shared actions runs with the captured owner and payload
class ReservationListAction(
    val kind: Int,
    val owner: Any,
    val payload: Any) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                val entry = owner as ScheduleEntry
                val frg = payload as ReservationListFragment
                if (entry.featured) {
                    ChildFragmentDialogs.showAlertDialog(frg.hideOnUserStayPauseFragmentManager(), null, MappingFunction2(8))
                } else {
                    // The fragment's list view model is cast to ReservationListViewModel to reach
                    // its public use case and disposables, so the cancel request is tied to that
                    // view model's disposables.
                    val viewModel = frg.listViewModel.value as ReservationListViewModel
                    val subscription =
                        viewModel.removeReservationUseCase.cancelReservation(
                            CancelReservationUseCase.ReservationParam(entry.reservationId)
                        )
                            .subscribe({}, SwitchConsumerAdapter(18, UiEventAdapter(viewModel)))
                    subscription.addTo(viewModel.disposables)
                }
            }
            1 -> {
                val psnt = owner as ShortsHistoryPresenter
                val videoId = payload as String
                psnt.handler.handle(videoId)
            }
            2 -> {
                val psnt = owner as MyContentsDialogHelper
                val content = payload as ContentEntry
                val viewModel = psnt.viewModel
                // Success and error callbacks are both built on the same view model, and the
                // subscription joins its disposables.
                val subscription =
                    viewModel.closeContent.repository.closeContent(content.contentId)
                        .subscribe(DispatchRunnable(viewModel, 2), ConsumerAdapter(0, ReceiverBridgeFunction(viewModel, 8)))
                subscription.addTo(viewModel.disposables)
            }
            else -> {
                val frg = owner as CommentListFragment
                val comment = payload as CommentEntry
                frg.showReportDialog(comment)
            }
        }
    }
}
