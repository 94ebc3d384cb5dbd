/*
 * Mode 0 returns the milliseconds left until the stored time, which is negative once that time has
 * passed; other modes search a CommentItem list for value.
 */
package app.dormant

import app.model7.CommentItem

class CountdownOrCommentIndexFunction(
    private val value: Long,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                invokeInternal()
            }
            else -> {
                invokeInternal(p1 as List<CommentItem>)
            }
        }
    }

    private fun invokeInternal(items: List<CommentItem>): Int {
        // Scanning from the end returns the last match. For example, sequences [5, 7, 5] with
        // value 5 give 2, and an empty list or no match gives -1.
        for (index in items.indices.reversed()) {
            if (items[index].commentSeq == value) {
                return index
            }
        }
        return -1
    }

    private fun invokeInternal(): Long {
        return value - System.currentTimeMillis()
    }
}
