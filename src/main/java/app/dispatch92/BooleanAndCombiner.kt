/*
 * Combines two emitted values with logical AND; both must be Boolean, or the cast throws
 * ClassCastException.
 */
package app.dispatch92

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return ((t1 as Boolean) && second) as R
    }
}
