/*
 * Returns w called with the fixed index on the argument, which is cast to Lz.k_2.
 */
package discover.callbacks

internal class IndexedItemMapper(private val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = (p1 as Lz.k_2).w(index)
}
