/*
 * Lets one Kotlin function stand in for an Rx 3 mapper, consumer or predicate, or for an RxJava 1
 * Func1. Calls go straight to the function, and kind matters only in apply, where it picks the
 * cast.
 */
package app.feed3

import rx.functions.Func1
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import model.ResultModel
import reactive2.Publisher
import result.ResultItem
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity

// Wraps a Kotlin function as an Rx callback; kind selects the expected result type.
class MultiFunctionAdapter(private val kind: Int, private val function: Function1<Any?, Any?>) : Function<Any, Any?>, Consumer<Any?>, Predicate<Any>, Func1<Any?, Any?> {
  /**
   * All branches make the same call and discard the result.
   */
  override fun accept(value: Any?) {
    when (this.kind) {
      16 -> this.function.invoke(value)
      7 -> this.function.invoke(value)
      else -> this.function.invoke(value)
    }
  }

  /**
   * Kinds 2, 4 and 5 all expect a List, and unlisted kinds such as 3 expect a ResultItem; a result
   * of another type throws.
   */
  override fun apply(value: Any): Any? {
    when (this.kind) {
      0 -> return this.function.invoke(value) as Maybe<*>
      1 -> return this.function.invoke(value) as Publisher<*>
      2 -> return this.function.invoke(value) as List<*>
      4 -> return this.function.invoke(value) as List<*>
      5 -> return this.function.invoke(value) as List<*>
      6 -> return this.function.invoke(value) as Maybe<*>
      8 -> return this.function.invoke(value) as ResultModel
      9 -> return this.function.invoke(value) as Boolean
      10 -> return this.function.invoke(value) as NavDestination
      17 -> return this.function.invoke(value) as Boolean
      19 -> return this.function.invoke(value) as ConfigModel
      20 -> return this.function.invoke(value) as LiveInfoFirestoreEntity
      // Kind 26 alone returns the result uncast, so any type, or null, passes through.
      26 -> return this.function.invoke(value)
      27 -> return this.function.invoke(value) as Boolean
      else -> return this.function.invoke(value) as ResultItem
    }
  }

  /**
   * The result comes from ChatPresenter.y given the function and the value, not from invoking the
   * function here.
   */
  override fun call(value: Any?): Any? {
    return ChatPresenter.y(this.function, value)
  }

  override fun test(value: Any): Boolean {
    return this.function.invoke(value) as Boolean
  }
}
