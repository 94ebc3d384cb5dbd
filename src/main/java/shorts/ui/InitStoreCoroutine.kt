/*
 * Waits for the first non-null shorts detail, then emits an InitializeProfile navigation event
 * carrying its owner's user id; later detail updates are ignored.
 */
package shorts.ui

import shorts3.ShortsNavigationEvent
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class InitStoreCoroutine(val viewModel: ShortsViewModel) {

	suspend fun run() {
		val stateResult = viewModel.shortsDetailState
		val shortsDetail = stateResult.filterNotNull().first()

		val ownerId = shortsDetail.owner.userId
		viewModel.eventChannel.emit(ShortsNavigationEvent.InitializeProfile(ownerId))
	}
}
