/*
 * Combines two Booleans, returning true only when both are true.
 */
package banner3

internal class BooleanAndCombiner : io.reactivex.rxjava3.functions.BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(first: Boolean, second: Boolean): Boolean {
        return first && second
    }
}
