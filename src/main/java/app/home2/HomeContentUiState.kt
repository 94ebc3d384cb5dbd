/*
 * Home content section state; count is a field separate from the list and defaults to zero.
 */
package app.home2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class HomeContentUiState(
    val title: String = "",
    val count: Int = 0,
    val contents: ImmutableList<HomeContentItemModel> = persistentListOf(),
)
