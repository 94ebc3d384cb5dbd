/*
 * Holds one entry list's items together with its minimum and maximum cursors.
 */
package app.model7

data class BidirectionalList<T>(
    val entryListId: Long,
    val minCursor: Long,
    val maxCursor: Long,
    val list: List<T>
)
