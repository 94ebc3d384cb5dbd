/*
 * Yields true only when the Boolean is false and the Live's sponsorship flag is true.
 */
package live.viewmodel2

import app.model7.Live

class NotFlagAndEnabledCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    override fun apply(p1: T1, p2: T2): R {
        return (!(p1 as Boolean) && (p2 as Live).sponsorship) as R
    }
}
