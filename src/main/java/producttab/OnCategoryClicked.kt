/*
 * Handles a category tap in viewModelScope. It records the tapped category as selected, refetches
 * products using the current search text, and then logs an analytics event with the tap position
 * and the current search query.
 */
package producttab

import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.product.list.ProductListState

fun ProductTabViewModel.onCategoryClicked(position: Int, categoryId: Long) = viewModelScope.launch {
    // Taps are ignored until the state reaches Done.
    if (mutableState.value !is ProductListState.Done) return@launch
    // The as? cast leaves the state as it is if it is no longer Done by the time of the update.
    mutableState.update {
        (it as? ProductListState.Done)?.copy(
            selectedCategorySeq = categoryId
        ) ?: it
    }
    fetchProducts(forceRefresh = true, query = searchTextState.text.toString())
    trackEvent(
        "category",
        "product_category",
        AnalyticsEvent(
            profileTab = "product",
            index = position,
            userId = userId,
            keyword = searchQuery,
            categorySeq = categoryId
        )
    )
}
