package ui

import androidx.lifecycle.LiveData

/**
 * State of a paged list screen: its rows, title and count, the text colour, the loading flags and
 * the scroll positions to move to, with the paging commands the screen sends back.
 * It is the model of the comment list's binding (`CommentListBinding`), which shows `items`,
 * hides the list while `itemsEmpty`, scrolls to each `retryEvents` position, highlights the row at
 * `highlightPosition` in `textColor`, shows its two jump buttons by `moreLoading`/`loading` (their
 * clicks call `refresh`/`showEmpty`), and calls `loadPrevious`/`loadMore` at the top/bottom edge.
 */
interface ListUiState {
    val items: LiveData<out List<Any>>
    val itemsTitle: LiveData<String>
    val itemCount: LiveData<Int>
    val textColor: LiveData<Int>
    val loading: LiveData<Boolean>
    val moreLoading: LiveData<Boolean>
    val retryEvents: LiveData<Int>
    val highlightPosition: LiveData<Int>
    val itemsEmpty: LiveData<Boolean>

    fun refresh()

    fun loadMore()

    fun showEmpty()

    fun loadPrevious()
}
