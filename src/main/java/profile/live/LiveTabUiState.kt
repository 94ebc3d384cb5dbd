/*
 * Holds the live tab's paged row stream, which stays empty until one is supplied.
 */
package profile.live

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class LiveTabUiState(
    val pagingFlow: Flow<PagingData<LiveTabItem>> = emptyFlow(),
)
