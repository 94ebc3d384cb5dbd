/*
 * Holds a tag's paged shorts list and title; both start empty.
 */
package app.effects

import androidx.paging.PagingData
import app.shorts.tag.TagShortsListItem

data class TagShortsListUiState(
    val pagingList: PagingData<TagShortsListItem> = PagingData.empty(),
    val title: String = ""
)
