/*
 * Screen state is either Loading or Done, carrying a paged history stream plus the auto-play
 * setting.
 */
package almelia.event

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import shorts.history.ShortsHistoryListItem

sealed interface AlmeLiaState {

    data object Loading : AlmeLiaState

    data class Done(
        val list: Flow<PagingData<ShortsHistoryListItem>>,
        val isAutoPlayEnabled: Boolean,
    ) : AlmeLiaState
}
