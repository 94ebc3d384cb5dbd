/*
 * Passes pairs whose numeric first value is at most maxValue; with max 3, (3, x) passes and (4, x)
 * fails.
 */
package app.searchhome

class IntPairMaxFilter(val maxValue: Int) : (Pair<*, *>) -> Boolean {
    override fun invoke(p1: Pair<*, *>): Boolean = (p1.first as Number).toInt() <= maxValue
}
