/*
 * Asks the view model to search from the current product within the current content using
 * NextProductFinder, passing a failure message; both current values must be set.
 */
package garteto

import show.grip.presentation.garteto.viewmodel.GarteToViewModel

suspend fun NextProductClickedContinuation(
    viewModel: GarteToViewModel
) {
    viewModel.findProductRecursive(
        false,
        product = requireNotNull(viewModel.currentProduct),
        content = requireNotNull(viewModel.currentContent),
        predicate = NextProductFinder(),
        failMessage = "다음 상품이 없습니다."
    )
}
