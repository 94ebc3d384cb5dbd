/*
 * Asks the view model to search from the current product and content using PrevProductFinder with
 * its own failure message; requireNotNull throws IllegalArgumentException if either value is null.
 */
package garteto

import productnavigation.PrevProductFinder
import show.grip.presentation.garteto.viewmodel.GarteToViewModel

suspend fun PrevProductClickedContinuation(
    viewModel: GarteToViewModel
) {
    viewModel.findProductRecursive(
        false,
        product = requireNotNull(viewModel.currentProduct),
        content = requireNotNull(viewModel.currentContent),
        predicate = PrevProductFinder(),
        failMessage = "이전 상품이 없습니다."
    )
}
