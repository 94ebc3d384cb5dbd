/*
 * Yields true only when the first of three Boolean inputs is true and the other two are false.
 */
package live.viewmodel2

import io.reactivex.functions.Function3

class BooleanCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val negate = t2 as Boolean
        val boolean = t3 as Boolean
        return (t1 as Boolean && !negate && !boolean) as R
    }

}
