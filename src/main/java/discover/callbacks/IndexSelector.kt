/*
 * Kind 0 returns w(index) called on the argument. Any other kind reports whether a pair's first
 * value is at most index.
 */
package discover.callbacks

internal class IndexSelector(
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> (p1 as Lz.k_2).w(index)
        else -> (p1 as Pair<Int, Any?>).first <= index
    }
}
