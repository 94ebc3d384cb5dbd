/*
 * Requests recommendation info for the view model's contentId and image path, then reads it back
 * and sets selectedState to the result unless the read returns null.
 */
package beltefen.nav

import kotlinx.coroutines.flow.update
import show.grip.presentation.beltefen.BelteFenNavSharedViewModel

internal suspend fun BelteFenRecommendCoroutine(viewModel: BelteFenNavSharedViewModel, imagePath: String) {
    viewModel.requestRecommendInfo.requestRecommendInfoCoroutine(viewModel.contentId, imagePath)
    val flow = viewModel.getRecommendInfo.getRecommendInfoCoroutine(viewModel.contentId)
    if (flow != null) {
        viewModel.selectedState.update { flow }
    }
}
