/*
 * Content is either Loading or Content with three item lists; because the interface is sealed, a
 * when over it must handle both cases.
 */
package content.state2

import app.category3.CategoryLiveItem
import app.category3.CategoryProductTagItem
import app.category3.CategoryThemeItem

sealed interface ContentState {
    data object Loading : ContentState

    data class Content(
        val liveItems: List<CategoryLiveItem>,
        val productTagItems: List<CategoryProductTagItem>,
        val themeItems: List<CategoryThemeItem>
    ) : ContentState
}
