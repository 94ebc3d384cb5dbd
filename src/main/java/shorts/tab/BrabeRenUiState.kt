/*
 * Holds the paged item stream, which defaults to an empty flow that emits nothing.
 */
package shorts.tab

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

public data class BrabeRenUiState(
    public val pagingFlow: Flow<PagingData<BrabeRenContent>> = emptyFlow(),
)
