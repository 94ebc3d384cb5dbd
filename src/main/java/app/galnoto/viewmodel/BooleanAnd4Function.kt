/*
 * Joins four stream values into one result: each is cast to Boolean and the four are ANDed, so any
 * false yields false.
 */
package app.galnoto.viewmodel

import io.reactivex.functions.Function4

class BooleanAnd4Function<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    val viewModel: GalnoToVisibilityViewModel
) : Function4<T1, T2, T3, T4, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        // A non-Boolean input throws ClassCastException at its cast.
        val fourth = t4 as Boolean
        val third = t3 as Boolean
        val second = t2 as Boolean
        val first = t1 as Boolean
        return (first && second && third && fourth) as R
    }
}
