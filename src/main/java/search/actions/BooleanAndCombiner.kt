/*
 * Combines two values, which must be Booleans, into their logical AND, cast to R.
 */
package search.actions

import io.reactivex.rxjava3.functions.BiFunction

class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  override fun apply(t1: T1, t2: T2): R =
      (t1 as Boolean && t2 as Boolean) as R
}
