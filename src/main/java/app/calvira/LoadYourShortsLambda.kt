/*
 * Maps a page of another user's shorts into YourShortsListItem values and publishes LoadContent
 * with an empty own-shorts list and shouldLoadSelection set to false.
 */
package app.calvira

import androidx.paging.PagingData
import androidx.paging.map
import app.shorts.calvira.CalviRaListUiState
import app.shorts.domain.YourShortsResultDomain
import app.shorts.list.MyShortsListItem
import app.shorts.list.YourShortsListItem
import co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel

/**
 * Publishes a loaded page of another user's shorts as list content,
 * with an empty "my shorts" list alongside it.
 */
class LoadYourShortsLambda(private val viewModel: CalviRaListViewModel) {
    suspend fun invoke(description: Pair<PagingData<YourShortsResultDomain>, Long>) {
        val (yourShorts, incomingTime) = description
        // Arguments are positional, so their order must match YourShortsListItem's constructor,
        // which differs from MyShortsListItem (viewCount second, createdAt before coverUrl); no
        // published, punished or resource state is passed for these items.
        viewModel.uiState.value =
            CalviRaListUiState.LoadContent(
                PagingData.empty<MyShortsListItem>(),
                yourShorts.map { shortsListResponse ->
                    YourShortsListItem(
                        shortsListResponse.shortsId,
                        shortsListResponse.viewCount,
                        shortsListResponse.userId,
                        shortsListResponse.userName,
                        shortsListResponse.profileUrl,
                        shortsListResponse.title,
                        shortsListResponse.createdAt,
                        shortsListResponse.coverUrl,
                        shortsListResponse.playbackUrl
                    )
                },
                shouldLoadSelection = false,
                incomingTime = incomingTime
            )
    }
}
