package app.compose.lambda

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

@Composable
fun ImpressionEffect(
    lazyListState: LazyListState,
    vararg keys: Any?,
    onImpressed: (LazyListItemInfo) -> Unit,
) {
    // Each element of keys is passed as its own key, so the effect restarts only when a key changes
    LaunchedEffect(lazyListState, *keys) {
        // Emits whenever the visible item list changes, and every visible item is reported each
        // time, so callers see repeats and must dedupe.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .collect { infoList ->
                infoList.forEach { info ->
                    onImpressed(info)
                }
            }
    }
}

@Composable
fun ImpressionEffect(
    lazyGridState: LazyGridState,
    vararg keys: Any?,
    onImpressed: (LazyGridItemInfo) -> Unit,
) {
    // Each element of keys is passed as its own key, so the effect restarts only when a key changes
    LaunchedEffect(lazyGridState, *keys) {
        // Every visible item is reported on each layout change, so an item stays reported while it
        // scrolls.
        snapshotFlow { lazyGridState.layoutInfo.visibleItemsInfo }
            .collect { infoList ->
                infoList.forEach { info ->
                    onImpressed(info)
                }
            }
    }
}
