package timeline

import androidx.paging.PagingData
import co.dalleno.media.ui.jaltetix.model.TimelineListItem

/** The product timeline sheet's state: the VOD's products, paged in spot order. */
data class TimelineListUiState(
    val pagingList: PagingData<TimelineListItem> = PagingData.empty(),
)
