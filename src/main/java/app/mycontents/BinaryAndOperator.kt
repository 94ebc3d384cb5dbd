/*
 * Combines two values cast to Boolean by logical AND and returns the result cast as R.
 */
package app.mycontents

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class BinaryAndOperator<T1 : Any, T2 : Any, R : Any> : BiCombiner<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return ((t1 as Boolean) && second) as R
    }
}
