/*
 * Combines two Boolean inputs with logical AND and returns the result cast to R.
 */
package app.content

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R>{
    override fun apply(p1: T1, p2: T2): R {
        val second = p2 as Boolean
        return (p1 as Boolean && second) as R
    }
}
