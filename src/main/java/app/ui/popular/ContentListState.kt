/*
 * One of four list states. Only Loading reports isLoading and only Refreshing reports
 * isRefreshing. Content carries the loaded items, and Error carries nothing.
 */
package app.ui.popular

import recommend.domain.RecommendedContentDomain

sealed class ContentListState {
    open val isLoading: Boolean get() = false
    open val isRefreshing: Boolean get() = false

    data object Loading : ContentListState() {
        override val isLoading: Boolean = true
    }
    data object Refreshing : ContentListState() {
        override val isRefreshing: Boolean = true
    }
    data class Content(val contents: List<RecommendedContentDomain>) : ContentListState()
    data object Error : ContentListState()
}
