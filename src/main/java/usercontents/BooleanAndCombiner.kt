/*
 * Combines two values with logical AND for RxJava, casting both inputs to Boolean and the result
 * to R.
 */
package usercontents

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiCombiner<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: T1,
        t2: T2
    ): R {
        val second = t2 as Boolean
        return ((t1 as Boolean) &&
                second) as R
    }
}
