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
    // The keys array is passed as one key, so every new array restarts the effect
    LaunchedEffect(lazyListState, keys) {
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
    // The keys array is passed as one key, so every new array restarts the effect
    LaunchedEffect(lazyGridState, keys) {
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
