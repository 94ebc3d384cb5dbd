/*
 * Reports true only when paging finished appending with no items.
 */
package app.compose.lambda

import androidx.paging.compose.LazyPagingItems

fun <T : Any> LazyPagingItems<T>.isLoadedOk(): Boolean {
    return this.itemCount == 0 && this.loadState.append.endOfPaginationReached
}
