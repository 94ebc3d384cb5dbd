package app.auction

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer

// One class serves several wrapped lambdas; kind tells which one this instance stands for.
class FunctionConsumerAdapter(
  val kind: Int,
  val function: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any?, Any?> {
  /**
   * Every kind calls the same function; kind does not change the result here.
   */
  override fun accept(o: Any?) {
    when (kind) {
      2 -> function(o)
      3 -> function(o)
      else -> function(o)
    }
  }

  /**
   * apply_2 returns the function's result unchanged, whatever the kind.
   */
  override fun apply(o: Any?): Any? =
    when (kind) {
      0 -> function(o)
      1 -> function(o)
      5 -> function(o)
      else -> function(o)
    }
}
