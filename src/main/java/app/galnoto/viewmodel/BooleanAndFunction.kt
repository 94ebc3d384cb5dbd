/*
 * Casts both stream values to Boolean and returns their AND as R; a non-Boolean input throws
 * ClassCastException.
 */
package app.galnoto.viewmodel

import io.reactivex.functions.BiFunction

class BooleanAndFunction<T1 : Any, T2 : Any, R : Any>(val viewModel: GalnoToVisibilityViewModel) :
    BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        val first = t1 as Boolean
        return (first && second) as R
    }
}
