package app.callbacks

import app.rxfunctions.BiCombiner

class BooleanAndBiFunction<T1, T2, R> : BiCombiner<T1, T2, R> {

    /**
     * Both inputs are cast to Boolean before && runs, so a non-Boolean t2 fails even when t1 is
     * false.
     */
    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return (t1 as Boolean && second) as R
    }
}
