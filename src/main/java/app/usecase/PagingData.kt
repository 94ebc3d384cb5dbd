package app.usecase

/**
 * A paged list as loaded so far: the items in order and whether a page is still loading. Empty
 * means nothing was found once loading is over.
 */
data class PagingData<T>(val contents: List<T>, val isLoading: Boolean) {
    val isEmpty: Boolean get() = !isLoading && contents.isEmpty()
}
