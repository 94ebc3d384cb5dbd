/*
 * Combines two Boolean values into one that is true only when both inputs are false; e.g. (false,
 * false) gives true and (true, false) gives false.
 */
package app.handlers

import show.grip.presentation.galnoto.GalnoToViewModel

// True only when neither flag is set.
class NeitherFlagCombiner<T1, T2, R>(@JvmField val presenter: GalnoToViewModel) : io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        val isMamba = t2 as Boolean
        val isCentury = t1 as Boolean
        @Suppress("UNCHECKED_CAST")
        return (!isCentury && !isMamba) as R
    }
}
