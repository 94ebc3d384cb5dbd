package ui

import androidx.lifecycle.LiveData

/**
 * State of a paged list screen: its rows, title and count, the text colour, the loading flags and
 * the scroll positions to move to, with the paging commands the screen sends back.
 */
interface ListUiState {
    val items: LiveData<out List<Any>>
    val itemsTitle: LiveData<String>
    val itemCount: LiveData<Int>
    val textColor: LiveData<Int>
    val loading: LiveData<Boolean>
    val moreLoading: LiveData<Boolean>
    val retryEvents: LiveData<Int>

    fun refresh()

    fun loadMore()

    fun showEmpty()

    fun loadPrevious()
}
