/*
 * Adapts a two-argument function into an RxJava BiFunction; kind picks the result cast: 0 Boolean,
 * 1 Long, else Pair, with t1 also cast to Pair.
 */
package app.beltefen

import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter(
  private val function: (Any?, Any?) -> Any?,
  private val kind: Int
) : BiFunction<Any, Any, Any> {
  override fun apply(t1: Any, t2: Any): Any =
    when (kind) {
      0 -> function.invoke(t1, t2) as Boolean
      1 -> function.invoke(t1, t2) as Long
      else -> function.invoke(t1 as Pair<*, *>, t2) as Pair<*, *>
    }
}
