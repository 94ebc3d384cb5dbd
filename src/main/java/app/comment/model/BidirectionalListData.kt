/*
 * One page of items with its entry list id, cursors and comment count.
 */
package app.comment.model

data class BidirectionalListData<T>(
    val entryListId: Long,
    val minCursor: Long,
    val maxCursor: Long,
    val commentCount: Long,
    val list: List<T>,
)
