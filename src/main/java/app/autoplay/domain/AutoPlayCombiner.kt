/*
 * Combines three Rx values into one Boolean: true when the second is true, or when the third and
 * first are both true.
 */
package app.autoplay.domain

import io.reactivex.rxjava3.functions.Function3

class AutoPlayCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
    ): R {
        return (
            t2 as Boolean || (
                t3 as Boolean && t1 as Boolean
                )
            ) as R
    }
}
