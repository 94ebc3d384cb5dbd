/*
 * One page of items with its list id, cursor bounds and comment count.
 */
package comment.model

data class BidirectionalListDomain<T>(
    val entryListId: Long,
    val minCursor: Long,
    val maxCursor: Long,
    val commentCount: Long,
    val list: List<T>,
)
