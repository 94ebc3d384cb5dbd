/*
 * Adapts one Kotlin function to four callback interfaces, so a single object can act as an Rx
 * consumer, mapper or filter, or as a Play services success listener. Each call passes the value
 * straight to the wrapped function. kind only decides which type apply and test cast the result
 * to, so the function must return the type that matches its kind.
 */
package app.feed3

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import reactive2.Publisher
import show.grip.domain.model.PutInCart

// Wraps a Kotlin function as an Rx / Play services callback; kind selects the expected result type.
class CallbackAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any, Any?>, OnSuccessListener<Any?>, Predicate<Any> {
  /**
   * Every branch, the else included, makes the same call and drops the result, so kind has no
   * effect here.
   */
  override fun accept(value: Any?) {
    when (this.kind) {
      24 -> this.function.invoke(value)
      23 -> this.function.invoke(value)
      22 -> this.function.invoke(value)
      21 -> this.function.invoke(value)
      17 -> this.function.invoke(value)
      16 -> this.function.invoke(value)
      14 -> this.function.invoke(value)
      10 -> this.function.invoke(value)
      else -> this.function.invoke(value)
    }
  }

  /**
   * A result of another type than the one for kind throws; kinds not listed, such as 10 or 13,
   * expect a SpannableString.
   */
  override fun apply(value: Any): Any? {
    when (this.kind) {
      0 -> return this.function.invoke(value) as Maybe<*>
      1 -> return this.function.invoke(value) as Publisher<*>
      2 -> return this.function.invoke(value) as PutInCart
      3 -> return this.function.invoke(value) as AuthUser
      4 -> return this.function.invoke(value) as Publisher<*>
      5 -> return this.function.invoke(value) as Like
      6 -> return this.function.invoke(value) as NavDestination
      7 -> return this.function.invoke(value) as Int
      8 -> return this.function.invoke(value) as Boolean
      9 -> return this.function.invoke(value) as List<*>
      11 -> return this.function.invoke(value) as Maybe<*>
      12 -> return this.function.invoke(value) as Boolean
      15 -> return this.function.invoke(value) as ConfigModel
      20 -> return this.function.invoke(value) as Int
      25 -> return this.function.invoke(value) as SpannableStringBuilder
      26 -> return this.function.invoke(value) as Boolean
      else -> return this.function.invoke(value) as SpannableString
    }
  }

  override fun onSuccess(value: Any?) {
    this.function.invoke(value)
  }

  /**
   * Kinds 18 and 19 and all others cast the same way, so a non-Boolean or null result throws.
   */
  override fun test(value: Any): Boolean {
    when (this.kind) {
      18 -> return this.function.invoke(value) as Boolean
      19 -> return this.function.invoke(value) as Boolean
      else -> return this.function.invoke(value) as Boolean
    }
  }
}
