package app.dispatch12

import io.reactivex.rxjava3.functions.BiFunction as c_2

class BooleanAndCombiner<T : Any, U : Any, R : Any> : c_2<T, U, R> {
    /**
     * Both inputs must be Booleans; any other type throws ClassCastException.
     */
    override fun apply(t1: T, t2: U): R = ((t1 as Boolean) and (t2 as Boolean)) as R
}
