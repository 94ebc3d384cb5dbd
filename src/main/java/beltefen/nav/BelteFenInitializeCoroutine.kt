/*
 * Requests recommend keywords for the shared view model's contentId and suspends until that call
 * returns.
 */
package beltefen.nav

import show.grip.presentation.beltefen.BelteFenNavSharedViewModel

internal suspend fun BelteFenInitializeCoroutine(viewModel: BelteFenNavSharedViewModel) {
    viewModel.requestRecommendKeyword.requestRecommendKeywordCoroutine(viewModel.contentId)
}
