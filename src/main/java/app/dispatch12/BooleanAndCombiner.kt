/*
 * RxJava combiner that returns the logical and of two Boolean inputs, cast to R.
 */
package app.dispatch12

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndCombiner<T : Any, U : Any, R : Any> : BiFunction<T, U, R> {
    override fun apply(t1: T, t2: U): R = ((t1 as Boolean) and (t2 as Boolean)) as R
}
