/*
 * Sets the owner state for the shown shorts. For the viewer's own shorts it applies one fixed
 * update; otherwise it follows the owner's follow status and applies each value it receives.
 */
package shorts.ui

import app.dispatch8.FunctionDispatcher
import app.mapping.MappingFunction2
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.reactive.asFlow

class ObserveFollowingCoroutine(
		val viewModel: ShortsViewModel
) {

	suspend fun run() {
		val isOwnShorts = ShortsViewModel.isOwnShorts(viewModel)
		if (isOwnShorts) {
			val transform = viewModel.uiStateHolder
			transform.updateOwnerState(MappingFunction2(4))
		} else {
			val isFollowingUseCase = viewModel.isFollowing
			// A missing owner id is queried as an empty string.
			val videoOwnerId = viewModel.getOwnerId() ?: ""
			val followStatusFlow = isFollowingUseCase.repository.getFollowingStatus(videoOwnerId)

			val stateFlow = followStatusFlow.asFlow()
			stateFlow.collectLatest {
				val following = it
				viewModel.uiStateHolder.updateOwnerState(FunctionDispatcher(following, 7))
			}
		}
	}
}
