/*
 * Returns the first Int minus the second, or 0 when the first is 0; for example, 5 and 3 give 2.
 */
package live.viewmodel2

class IntDifferenceCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    override fun apply(p1: T1, p2: T2): R {
        return (if (p1 as Int != 0) p1 - p2 as Int else 0) as R
    }
}
