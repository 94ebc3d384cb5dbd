/*
 * Yields true only when the Live's followCoupon is false and the Boolean is true.
 */
package live.viewmodel2

import app.model7.Live

class ActiveNotMutedCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    override fun apply(p1: T1, p2: T2): R {
        return (!(p1 as Live).followCoupon && p2 as Boolean) as R
    }
}
