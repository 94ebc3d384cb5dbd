/*
 * Yields true only when the first input, cast to Boolean, is true and the second is false.
 */
package app.main.nav

import io.reactivex.rxjava3.functions.BiFunction as BiCombiner

class AndNotCombiner<T1 : Any, T2 : Any, R : Any> : BiCombiner<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R { return (t1 as Boolean && !(t2 as Boolean)) as R }
}
