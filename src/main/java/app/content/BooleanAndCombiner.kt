package app.content

import Py.c_2

/**
 * Both arguments must be Booleans at run time, or the casts fail.
 */
class BooleanAndCombiner<T1, T2, R> : c_2<T1, T2, R>{
    override fun apply(p1: T1, p2: T2): R {
        val second = p2 as Boolean
        // The first value is cast first, so a null or non-Boolean first argument fails even when
        // the second is false.
        return (p1 as Boolean && second) as R
    }
}
