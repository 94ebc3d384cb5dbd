/*
 * Builds the LazyRow content for the shorts section: one card per entry in the UI state's shorts
 * list, then a more tile when the total count exceeds ten. ShortsSection remembers an instance and
 * passes it to LazyRow as the row's content lambda.
 */
package app.home.reservation

import androidx.compose.foundation.lazy.LazyListScope
import app.home2.HomeShortsUiState

class ShortsRowContent(
    val uiState: HomeShortsUiState,
    val expanded: Boolean,
    val onShortsClick: (String, String, Int) -> Unit,
    val onMoreItemClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyRow: LazyListScope
    ) {
        val shortsList = uiState.shortsList
        // Items are keyed by shortsId, so ids must be unique within the list, because Compose
        // rejects duplicate keys in one lazy list.
        lazyRow.items(
            count = shortsList.size,
            key = { index -> shortsList[index].shortsId },
            itemContent = { index ->
                ShortsItemContent(shortsList, expanded, onShortsClick).invoke(
                    scope = this,
                    index = index,
                )
            },
        )

        // The trailing "more" tile is only added when the row is not showing everything.
        if (10 < uiState.count) {
            // A count of 11 adds the tile, while 10 or less does not, however many entries
            // shortsList actually holds.
            lazyRow.item(contentType = ShortsContentType.More) {
                MoreButtonItem(onMoreItemClick).invoke(
                    item = this,
                )
            }
        }
    }
}
