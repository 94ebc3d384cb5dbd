/*
 * Builds the two click callbacks for a punishment page as function objects bound to one view
 * model. Primary sends ConfirmClicked, plus a shared-view-model signal for content and broadcast
 * limits. Secondary sends an OpenUrl event.
 */
package app.ui.actions

import punishment.ui.PunishmentEvent
import punishment.ui.model.PunishmentAction
import punishment3.PunishmentType
import punishment.PunishmentViewModel

class PageActions(viewModel: PunishmentViewModel) {

    val actions = PunishmentAction(
        onPrimaryClick = ConfirmClickHandler(viewModel),
        onSecondaryClick = SubmitClickHandler(viewModel)
    )

    class ConfirmClickHandler(private val viewModel: PunishmentViewModel) : () -> Unit {
        override fun invoke() {
            // trySend does not suspend, and its failure result is ignored, so a full or closed
            // channel drops the event.
            viewModel.events.trySend(PunishmentEvent.ConfirmClicked)
            // Content and broadcast limits additionally notify the shared view model
            when (viewModel.punishmentDomain.type) {
                PunishmentType.CONTENT_LIMIT, PunishmentType.BROADCAST_LIMIT -> {
                    // The result of tryEmit is ignored.
                    viewModel.sharedViewModel.eventFlow.tryEmit(Unit)
                }

                else -> {}
            }
        }
    }

    class SubmitClickHandler(private val viewModel: PunishmentViewModel) : () -> Unit {
        override fun invoke() {
            // The URL is read on each click, not when the handler is created.
            viewModel.events.trySend(PunishmentEvent.OpenUrl(viewModel.punishment.getSellerCenterUrl()))
        }
    }
}
