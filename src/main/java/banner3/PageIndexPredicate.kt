/*
 * Tests whether a page number, reduced modulo the entry count, equals a fixed index.
 */
package banner3

import app.model7.BannerEntry

internal class PageIndexPredicate(
    private val pages: List<BannerEntry>,
    private val pageIndex: Int
) : (Any) -> Boolean {
    override fun invoke(second: Any): Boolean {
        return (second as Int) % pages.size == pageIndex
    }
}
