/*
 * Screen state that starts as an empty paged list, blank title and zero count.
 */
package shorts

import androidx.paging.PagingData
import shorts2.ListItem

data class HashtagShortsListUiState(
  val pagingList: PagingData<ListItem> = PagingData.empty(),
  val title: String = "",
  val totalCount: Long = 0L,
)
