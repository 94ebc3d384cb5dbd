/*
 * Wraps one single-argument Kotlin function so it can be passed to RxJava 3 as a Consumer, a
 * Function or a Predicate, and forwards each argument to it unchanged. accept drops the result,
 * apply casts it to a type chosen by caseId, and test requires a non-null Boolean.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import org.reactivestreams.Publisher
import rx.ImageLoadResult
import rx.ListResult
import rx.Maybe
import show.grip.presentation.shared.view.GripToolTipView2

/**
 * Adapts [function] to the consumer, function and predicate interfaces; the result cast is selected by [caseId].
 */
class DelegatingFunctionAdapter constructor(@JvmField val caseId: Int, @JvmField val function: Function1<Any?, Any?>) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {
   /**
    * Both branches call the function exactly once with the same argument, so caseId does not
    * change what accept does.
    */
   override fun accept(p1: Any?) {
      when (this.caseId) {
         8 -> {
            val offset = GripToolTipView2.DEFAULT_OFFSET
            this.function.invoke(p1)
         }
         else -> this.function.invoke(p1)
      }
   }

   /**
    * The casts are nullable and checked at run time, so a null result passes through and a wrong
    * type throws ClassCastException. For example, caseId 12 with an Int result of 5 fails. Any
    * caseId that is not listed, such as 1, expects a List.
    */
   override fun apply(p1: Any): Any? {
      val result: Any?
      when (this.caseId) {
         0 -> result = this.function.invoke(p1) as Boolean?
         2 -> result = this.function.invoke(p1) as ListResult<*>?
         4 -> result = this.function.invoke(p1) as Boolean?
         6 -> result = this.function.invoke(p1) as ImageLoadResult<*>?
         9 -> result = this.function.invoke(p1) as List<*>?
         10 -> result = this.function.invoke(p1) as Optional<*>?
         12 -> result = this.function.invoke(p1) as Long?
         13 -> result = this.function.invoke(p1) as Maybe<*>?
         14 -> result = this.function.invoke(p1) as List<*>?
         16 -> result = this.function.invoke(p1) as Boolean?
         17 -> result = this.function.invoke(p1) as Publisher<*>?
         18 -> result = this.function.invoke(p1) as Boolean?
         20 -> result = this.function.invoke(p1) as Maybe<*>?
         22 -> result = this.function.invoke(p1) as Boolean?
         23 -> result = this.function.invoke(p1) as String?
         24 -> result = this.function.invoke(p1) as Boolean?
         28 -> result = this.function.invoke(p1) as Int?
         else -> result = this.function.invoke(p1) as List<*>?
      }

      return result
   }

   /**
    * A null or non-Boolean result throws instead of counting as false.
    */
   override fun test(p1: Any): Boolean {
      return this.function.invoke(p1) as Boolean
   }
}
