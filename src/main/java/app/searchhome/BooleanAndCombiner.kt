package app.searchhome

import app.rx.BiCombiner

class BooleanAndCombiner<T1, T2, R> : BiCombiner<T1, T2, R> {
    /**
     * Both inputs must be non-null Booleans; the result is their logical AND.
     */
    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return ((t1 as Boolean) && second) as R
    }
}
