/*
 * Yields true only when the first Boolean is true and the second is false.
 */
package live.viewmodel2

class ToggleAndNotCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    override fun apply(p1: T1, p2: T2): R {
        return (p1 as Boolean && !(p2 as Boolean)) as R
    }
}
