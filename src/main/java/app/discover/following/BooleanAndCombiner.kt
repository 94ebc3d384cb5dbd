/*
 * Combines the latest values of two Boolean sources with logical AND.
 */
package app.discover.following

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean): Boolean = t1 && t2
}
