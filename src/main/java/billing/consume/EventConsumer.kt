/*
 * Wraps a lambda as an Rx consumer and mapping function, and kind chooses the type that apply
 * casts the lambda's result to.
 */
package billing.consume

import app.core.ConfigModel
import app.core.CoverPath
import app.db.RoomsDb
import app.usecase.LoginHolder
import app.model7.AuthCallback
import app.model7.ProductTag
import app.model7.Receiver
import app.model7.Track
import app.navigation5.ScreenDestination
import app.result.Outcome
import app.rx.RxConsumer
import app.rx.RxFunction
import app.user.UserNameProvider

class EventConsumer(
  val kind: Int,
  val action: (Any?) -> Any?
) : RxConsumer<Any?>, RxFunction<Any, Any?> {
  @Throws(Throwable::class)
  override fun apply(event: Any): Any? {
    // The casts are nullable, so a null result passes through, while a result of another type
    // throws ClassCastException; kinds not listed fall back to the Outcome cast below. Kind 15,
    // for instance, accepts only Unit or null.
    when (kind) {
      2, 5, 9 -> {
        return action.invoke(event) as Boolean?
      }
      3, 4 -> {
        return action.invoke(event) as Outcome?
      }
      6 -> {
        return action.invoke(event) as Track?
      }
      7 -> {
        return action.invoke(event) as RoomsDb?
      }
      8, 21, 23 -> {
        return action.invoke(event) as CoverPath?
      }
      10 -> {
        return action.invoke(event) as Double?
      }
      11 -> {
        return action.invoke(event) as ProductTag?
      }
      12 -> {
        return action.invoke(event) as Receiver?
      }
      13 -> {
        return action.invoke(event) as AuthCallback?
      }
      14 -> {
        return action.invoke(event) as Long?
      }
      15 -> {
        return action.invoke(event) as Unit?
      }
      18 -> {
        return action.invoke(event) as ScreenDestination?
      }
      19 -> {
        return action.invoke(event) as UserNameProvider?
      }
      20 -> {
        return action.invoke(event) as ConfigModel?
      }
      27 -> {
        return action.invoke(event) as List<*>?
      }
      28 -> {
        return action.invoke(event) as LoginHolder?
      }
    }
    return action.invoke(event) as Outcome?
  }

  @Throws(Throwable::class)
  override fun accept(t: Any?) {
    action.invoke(t)
  }
}
