/*
 * Checks whether a raw page modulo the count equals this index. For example, count 3 and index 1
 * match page 4.
 */
package discover2

internal class PageIndexMatcher(
    private val pageCount: Int,
    private val pageIndex: Int,
) : (Int) -> Boolean {
    override fun invoke(it: Int) = it % pageCount == pageIndex
}
