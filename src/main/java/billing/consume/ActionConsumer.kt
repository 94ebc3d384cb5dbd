/*
 * Wraps one lambda so it can serve as an Rx predicate, mapping function or consumer; kind selects
 * which result type apply checks the lambda's return value against.
 */
package billing.consume

import app.core.ConfigModel
import app.core.CoverPath
import app.core.ImageLoadResult
import app.navigation5.ScreenDestination
import app.result.Outcome
import app.rx.RxConsumer
import app.rx.RxFunction
import app.rx.RxPredicate

class ActionConsumer(
  val kind: Int,
  val action: (Any?) -> Any?
) : RxFunction<Any, Any?>, RxPredicate<Any>, RxConsumer<Any?> {
  /**
   * The lambda must return a non-null Boolean, since a null or any other type makes the cast
   * throw.
   */
  @Throws(Throwable::class)
  override fun test(value: Any): Boolean {
    return action.invoke(value) as Boolean
  }

  @Throws(Throwable::class)
  override fun apply(t: Any): Any? {
    // Each branch only casts, so a null result passes through but a result of another type throws
    // ClassCastException; any kind not listed falls through to the CoverPath cast below.
    when (kind) {
      0 -> {
        return action.invoke(t) as ConfigModel?
      }
      2, 3, 9, 18 -> {
        return action.invoke(t) as Boolean?
      }
      5, 6, 11, 19 -> {
        return action.invoke(t) as CoverPath?
      }
      8, 15 -> {
        return action.invoke(t) as Outcome?
      }
      14 -> {
        return action.invoke(t) as ImageLoadResult?
      }
      16 -> {
        return action.invoke(t) as Long?
      }
      17 -> {
        return action.invoke(t) as ScreenDestination?
      }
      20 -> {
        return action.invoke(t) as List<*>?
      }
      23 -> {
        return action.invoke(t) as String?
      }
      25 -> {
        return action.invoke(t) as CharSequence?
      }
    }
    return action.invoke(t) as CoverPath?
  }

  @Throws(Throwable::class)
  override fun accept(t: Any?) {
    action.invoke(t)
  }
}
