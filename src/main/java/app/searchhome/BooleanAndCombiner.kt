/*
 * Combines two RxJava values with logical AND; both must be Boolean at runtime, or a cast throws.
 */
package app.searchhome

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiCombiner<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val second = t2 as Boolean
        return ((t1 as Boolean) && second) as R
    }
}
