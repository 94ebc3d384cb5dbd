/*
 * Spreads a loaded shorts item into the UI state holder: content, player, owner and action states
 * first, then product and reservation when present. It launches RtmpStreamerV2 in the view model's
 * scope under its exception handler without waiting for it, and logs a tag event when the item has
 * tags.
 */
package shorts.ui

import androidx.lifecycle.viewModelScope
import app.callbacks.ViewActionHandler
import app.dispatch2.DispatchFunction2
import app.dispatch2.LambdaDispatcher3
import app.dispatch2.MessageValue
import app.dispatch2.SwitchActionFunction
import app.adapter.ActionHandler
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.shorts.domain.ShortsDomain
import app.shorts.model.ReservationState
import kotlinx.coroutines.launch
import show.grip.domain.model.ContentType
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel

class ObserveShortsCoroutine(val viewModel: ShortsViewModel) {

	suspend fun run(shorts: ShortsDomain) {
		val uiState = viewModel.uiStateHolder
		uiState.updateContentState(LambdaDispatcher3(shorts, 8))
		uiState.updatePlayerState(DispatchFunction2(shorts, 9))
		uiState.updateOwnerState(ViewActionHandler(shorts, 8))
		uiState.updateActionState(SwitchActionFunction(shorts, 4))

		val coroutineScope = viewModel.viewModelScope
		val exceptionHandler = viewModel.exceptionHandler
		val action = RtmpStreamerV2(viewModel, shorts, null)
		// launch returns at once, so the remaining updates run alongside the started job.
		coroutineScope.launch(exceptionHandler, block = action)

		shorts.activatedProduct?.let { product ->
			uiState.onProductUpdated(MessageValue(product, 8))
		}

		shorts.reservation?.let { reservation ->
			val isSelected = reservation.reservationId.isNotEmpty()
			val isActive = !reservation.hasContent
			val isRecommended = reservation.contentId != null &&
					reservation.contentType?.toIntOrNull() == ContentType.VIDEO_LIVE_VOD.code

			// Example: a non-empty id with hasContent false yields Reservation2 with the scheduled
			// day and time joined by a space. An empty id always yields UnknownReservationState.
			// Content of the VIDEO_LIVE_VOD type yields EmptyReservationState.
			val state = when {
				isSelected.not() -> ReservationState.UnknownReservationState
				isActive -> {
					val dateTime = "${reservation.formattedScheduledDay} ${reservation.formattedScheduledTime}"
					ReservationState.Reservation2(dateTime)
				}
				isRecommended -> ReservationState.EmptyReservationState
				else -> ReservationState.UnknownReservationState
			}

			uiState.onReservationUpdated(ActionHandler(state, 10))
		}

		if (shorts.tags.isNotEmpty()) {
			val analyticsEvent = LogEvent(
					category = "shorts",
					screen = "body",
					action = "tag",
					eventMetadata = AnalyticsEvent(
							pageId = viewModel.shortsId
					)
			)
			viewModel.logger.track(analyticsEvent)
		}
	}
}
