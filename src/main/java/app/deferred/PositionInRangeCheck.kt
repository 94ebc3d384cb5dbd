/*
 * True when position lies within first..last of the range, both ends inclusive.
 */
package app.deferred

class PositionInRangeCheck(private val position: Int) : (IntRange) -> Boolean {

    override fun invoke(range: IntRange): Boolean {
        return position <= range.last && range.first <= position
    }
}
