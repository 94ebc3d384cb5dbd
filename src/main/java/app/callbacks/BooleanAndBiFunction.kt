/*
 * ANDs two Boolean arguments and returns the result cast to R; non-Booleans throw.
 */
package app.callbacks

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndBiFunction<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return (t1 as Boolean && second) as R
    }
}
