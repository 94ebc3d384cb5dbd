/*
 * Wraps one ValueFunction so that it can serve as a consumer, a predicate or a mapper. The kind
 * number only chooses which cast is applied to the function's result. Each method calls the
 * function exactly once with the same input. A result of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.dispatch8

import app.functions.ValueFunction
import app.reactive.ConfigModel
import app.reactive.Maybe
import app.reactive.functions.ValueConsumer
import app.web.nav.ValueMapper
import app.reactive.functions.ValuePredicate
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import show.grip.domain.model.GroupPurchase

class FunctionAdapter(private val kind: Int, private val function: ValueFunction) :
    ValueConsumer, ValuePredicate, ValueMapper {
  /**
   * Every branch makes the same call and throws the result away, so kind has no effect here.
   */
  override fun accept(input: Any) {
    when (kind) {
      0, 2, 6, 7, 8, 15, 16, 19, 21, 24, 27 -> function.invoke(input)
      else -> function.invoke(input)
    }
  }

  /**
   * The caller must pick the kind that matches the function's actual return type. Any kind that is
   * not listed expects a Boolean.
   */
  override fun apply(input: Any): Any {
    return when (kind) {
      3 -> function.invoke(input) as ConfigModel<*>
      5 -> function.invoke(input) as BoosterBannerType
      9 -> function.invoke(input) as CharSequence
      11 -> function.invoke(input) as Maybe<*>
      12 -> function.invoke(input) as Boolean
      13 -> function.invoke(input) as String
      14 -> function.invoke(input) as Maybe<*>
      17 -> function.invoke(input) as GroupPurchase
      18 -> function.invoke(input) as Boolean
      20 -> function.invoke(input) as Boolean
      22 -> function.invoke(input) as Boolean
      25 -> function.invoke(input) as ConfigModel<*>
      26 -> function.invoke(input) as Int
      else -> function.invoke(input) as Boolean
    }
  }

  /**
   * All branches require a Boolean result, whatever kind is.
   */
  override fun test(input: Any): Boolean {
    return when (kind) {
      1 -> function.invoke(input) as Boolean
      4 -> function.invoke(input) as Boolean
      10 -> function.invoke(input) as Boolean
      else -> function.invoke(input) as Boolean
    }
  }
}
