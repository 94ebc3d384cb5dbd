/*
 * Acts only when the product list state is Done. It stores the free-delivery flag, refetches with
 * the current search text and true, then tracks the toggle as "1" or "0".
 */
package producttab

import analytics.AnalyticsEvent
import app.product.list.ProductListState
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlinx.coroutines.flow.update

suspend fun freeDeliveryClickedContinuation(viewModel: ProductTabViewModel, enabled: Boolean) {
    if (viewModel.mutableState.value !is ProductListState.Done) return
    // The cast repeats the guard, since the state may change before update runs.
    viewModel.mutableState.update {
        (it as? ProductListState.Done)?.copy(
            isFeedDeliveryEnabled = enabled
        ) ?: it
    }
    viewModel.fetchProducts(true, viewModel.searchTextState.text.toString())
    viewModel.run { trackEvent("middle", "free_delivery", AnalyticsEvent(
        profileTab = "product",
        value = if (enabled) "1" else "0",
        userId = userId,
        keyword = viewModel.searchQuery
    )) }
}
