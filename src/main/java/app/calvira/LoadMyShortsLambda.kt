/*
 * Maps a page of the user's own shorts into MyShortsListItem values and writes one LoadContent
 * state to the view model's uiState, leaving the other user's list empty and asking for selection
 * to be loaded.
 */
package app.calvira

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.calvira.CalviRaListUiState
import app.shorts.domain.MyShortsResultDomain
import app.shorts.list.MyShortsListItem
import app.shorts.list.YourShortsListItem
import co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel

/**
 * Publishes a loaded page of the user's own shorts as list content,
 * with an empty "your shorts" list alongside it.
 */
class LoadMyShortsLambda(private val viewModel: CalviRaListViewModel) {
    /**
     * The pair carries the paged domain results and a time value, and the time is passed through
     * unchanged as incomingTime.
     */
    suspend fun invoke(description: Pair<PagingData<MyShortsResultDomain>, Long>) {
        val (myShorts, incomingTime) = description
        // Assigning the value replaces the whole state at once, so any list shown before is
        // dropped; shouldLoadSelection is true here, while the other user's loader sets it false.
        viewModel.uiState.value =
            CalviRaListUiState.LoadContent(
                myShorts.map { shortsListResponse ->
                    MyShortsListItem(
                        shortsListResponse.shortsId,
                        shortsListResponse.userId,
                        shortsListResponse.userName,
                        shortsListResponse.profileUrl,
                        shortsListResponse.title,
                        shortsListResponse.coverUrl,
                        shortsListResponse.playbackUrl,
                        shortsListResponse.viewCount,
                        shortsListResponse.createdAt,
                        shortsListResponse.published,
                        shortsListResponse.punished,
                        shortsListResponse.resourceState
                    )
                },
                PagingData.empty<YourShortsListItem>(),
                shouldLoadSelection = true,
                incomingTime = incomingTime
            )
    }
}
