/*
 * Bundles the list's callbacks; every default is a no-op, so callers supply only the handlers they
 * need.
 */
package shorts.history

data class ShortsHistoryListActions(
    val onClickItem: (item: ShortsHistoryListItem, position: Int) -> Unit = { _, _ -> },
    val onClickProfile: (userId: String, profileUrl: String, position: Int) -> Unit = { _, _, _ -> },
    val onClickMore: (shortsItem: ShortsHistoryListItem) -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onError: (e: Throwable) -> Unit = {},
)
