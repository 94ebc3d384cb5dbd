package app.compose.lambda

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow

@Composable
fun ScrollOffsetEffect(
    gridState: LazyGridState,
    onScrollOffsetChanged: suspend (Int) -> Unit
) {
    // Remembers the height of each row seen so far, stored under the index of the row's first item.
    val pageOffsets = rememberSaveable<MutableMap<Int, Int>> { mutableMapOf() }

    // Stored offsets stay after an item scrolls away, so the map only grows; each new layout
    // overwrites the entry for every index still visible.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo }
            .collect { list ->
                list.forEach { item ->
                    if (item.column == 0) pageOffsets[item.index] = item.size.height
                }
            }
    }

    LaunchedEffect(gridState) {
        // Re-emits only when the first item's own scroll offset changes, so the sum is recomputed
        // from whatever offsets the other effect has stored by then.
        snapshotFlow { gridState.firstVisibleItemScrollOffset }
            .collect { firstItemOffset ->
                // Total offset = heights of the rows above the first visible one plus its own scroll offset.
                val preMinusOffset = pageOffsets
                    .filter { it.key < gridState.firstVisibleItemIndex }
                    .values
                    .sum()
                // With nothing stored below the first visible index, the sum is 0 and the reported
                // value is just the first item's scroll offset.
                onScrollOffsetChanged(firstItemOffset + preMinusOffset)
            }
    }
}
