/*
 * Lets one function serve as an RxJava Consumer, Function or Predicate. accept ignores kind and
 * discards the result, while apply and test cast it.
 */
package functional.adapters

import android.graphics.drawable.Drawable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher

/**
 * Kotlin 함수를 RxJava Consumer / Function / Predicate로 감싸는 어댑터. kind에 따라 결과 타입을 캐스팅한다.
 */
class CallbackAdapter(val kind: Int, val function: Function1<Any?, Any?>) : Function<Any, Any?>, Consumer<Any>, Predicate<Any> {
  override fun accept(t: Any) {
    function(t)
  }

  override fun apply(t1: Any): Any? =
    when (kind) {
      // Each cast checks only the type, so null passes through and a value of another type throws
      // ClassCastException. Kind 11 acts like 3, and kinds not listed, such as 2, fall to String.
      0 -> function(t1) as Unit?
      1 -> function(t1) as Int?
      3, 25 -> function(t1) as Boolean?
      4, 9 -> function(t1) as List<*>?
      5, 8, 19 -> function(t1) as String?
      11 -> function(t1).let { v -> v as Boolean? }
      12, 14 -> function(t1) as Publisher<*>?
      15 -> function(t1) as Maybe<*>?
      16 -> function(t1) as Int?
      24 -> function(t1) as Drawable?
      else -> function(t1) as String?
    }

  /**
   * Both branches need a non-null Boolean, so a null result throws.
   */
  override fun test(t1: Any): Boolean =
    when(kind) {
      10 -> function(t1).let { v -> v as Boolean }
      else -> function(t1) as Boolean
    }
}
