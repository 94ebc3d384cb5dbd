/*
 * Combines three values into their logical AND, cast to R; any input that is not a Boolean fails
 * with a ClassCastException.
 */
package app.galnoto.viewmodel

import io.reactivex.functions.Function3

class BooleanCombiner<T1, T2, T3, R>(private val booleanOp: BooleanOperator) :
    Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        val third = t3 as Boolean
        val second = t2 as Boolean
        val first = t1 as Boolean
        @Suppress("UNCHECKED_CAST")
        return (first && second && third) as R
    }
}
