/*
 * Returns a LazyListScope builder that emits one Tile per entry of section.contents, each keyed
 * through ItemKeySelector, and may append a More item.
 */
package app.home.reservation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.home2.HomeContentUiState
import app.compose2.ItemKeySelector

fun LazyRowContent(
    section: HomeContentUiState,
    showMore: Boolean,
    onItemClick: (ContentItem, Int) -> Unit,
    onMoreClick: () -> Unit
): LazyListScope.() -> Unit = {
    items(
        section.contents,
        key = ItemKeySelector(2)
    ) { item ->
        Tile(
            tile = item,
            showMore = showMore,
            onTileClicked = onItemClick
        )
    }
    // the "more" entry is only offered when there are more than ten contents
    if (10 < section.count) {
        // For example, a count of 11 adds More after the tiles, and a count of 10 does not; More
        // is keyed by ItemType.More.
        item(key = ItemType.More) { More(onMoreClick) }
    }
}
