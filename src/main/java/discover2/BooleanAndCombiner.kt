/*
 * Casts both inputs to Boolean, ANDs them and casts the result to R, so any non-Boolean input
 * throws.
 */
package discover2

import io.reactivex.functions.BiFunction

internal class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        @Suppress("UNCHECKED_CAST")
        return ((t1 as Boolean) && (t2 as Boolean)) as R
    }
}
