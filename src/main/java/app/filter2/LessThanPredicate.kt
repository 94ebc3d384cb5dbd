/*
 * Tests whether a double value is greater than a fixed long threshold.
 */
package app.filter2

class LessThanPredicate(
    private val threshold: Long,
) : Function1<Double, Boolean> {

    override fun invoke(item: Double): Boolean {
        return threshold < item
    }
}
