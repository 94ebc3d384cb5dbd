/*
 * Adds a Compose extension that collects a paging flow into LazyPagingItems and reports refresh
 * errors to a handler. A LaunchedEffect keyed on the items watches the refresh state.
 * rememberUpdatedState lets a newer onError take effect without restarting that watcher.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun <T : Any> Flow<PagingData<T>>.collectWithErrorHandler(onError: (Throwable) -> Unit): LazyPagingItems<T> {
    val lazyPagingItems = collectAsLazyPagingItems()
    val currentOnError = rememberUpdatedState(onError)

    // Runs for the lifetime of these paging items; refresh failures go to onError.
    LaunchedEffect(lazyPagingItems) {
        // distinctUntilChanged means an equal refresh state is reported once.
        snapshotFlow { lazyPagingItems.loadState.refresh }
            .distinctUntilChanged()
            .collect { refresh ->
                if (refresh is LoadState.Error) {
                    currentOnError.value(refresh.error)
                }
            }
    }

    return lazyPagingItems
}
