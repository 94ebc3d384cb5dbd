/*
 * Applies list UI state to views. The first adapter writes a "#"-prefixed title into the header
 * and submits the paging list to the shorts adapter with a count row in front. The second adapter
 * hands its paging list straight to the view model's adapter.
 */
package app.factory3

import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import hashtag.HashtagShortsBindingDependencies
import shorts.HashtagShortsListUiState
import shorts2.ListItem
import timelinelist.TimelineViewModel
import timeline.TimelineListUiState

class UiStateChangeAdapter(
    private val bindingDependencies: HashtagShortsBindingDependencies
) {
    suspend fun invoke(state: HashtagShortsListUiState) {
        val consume = bindingDependencies
        consume.run {
            // A blank title skips the write, so whatever header text was set earlier stays on
            // screen.
            if (!state.title.isBlank()) {
                val binding = bindingProvider()
                binding.header.titleView.text = "#${state.title}"
            }
            // Because of FULLY_COMPLETE, the count row appears only once the start of the list is
            // marked fully loaded, not while earlier pages could still arrive.
            val countItem = ListItem.CountItem(state.totalCount)
            // The count item is placed in front of the first page.
            val newList = state.pagingList.insertHeaderItem(
                terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE,
                item = countItem
            )
            shortsAdapter.submitData(newList)
        }
    }
}

// timelineList
class UiStateChangeAdapter2(
    private val viewModel: TimelineViewModel
) {
    suspend fun invoke(state: TimelineListUiState) {
        viewModel.pagingAdapter.submitData(state.pagingList)
    }
}
