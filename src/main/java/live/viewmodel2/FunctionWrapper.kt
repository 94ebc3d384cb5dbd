/*
 * Wraps an untyped lambda so it can serve as an RxJava Consumer, Function or Predicate2, with the
 * kind number telling apply which type the lambda's result must have. Each method invokes the
 * lambda once; accept discards the result, apply casts it and test casts it to Boolean.
 */
package live.viewmodel2

import reactive.ConfigModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import filter2.Predicate2
import org.reactivestreams.Publisher
import app.main.navigation.LoadMoreType
import show.grip.domain.model.ReviewDetail
import viewstate.ViewState
import section.ProductSection
import app.model7.ContentExhibition

class FunctionWrapper(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, Any?>, Predicate2<Any> {

    override fun accept(p0: Any?) {
        // The lambda runs before the when, so its side effects happen for every kind; each branch
        // only evaluates the result and drops it.
        val t = function.invoke(p0)
        when (kind) {
            0 -> {
                t
            }
            1 -> {
                t
            }
            3 -> {
                t
            }
            8 -> {
                t
            }
            9 -> {
                t
            }
            12 -> {
                t
            }
            16 -> {
                t
            }
            25 -> {
                t
            }
            26 -> {
                t
            }
            27 -> {
                t
            }
            28 -> {
                t
            }
            else -> {
                t
            }
        }
    }

    override fun apply(p0: Any): Any {
        val t = function.invoke(p0)
        // Kinds not listed fall to the Long cast, so kind 0 or 13 must yield a Long while kind 15
        // must yield a String; a generic cast such as List<*> checks only the raw type.
        return when (kind) {
            2 -> t as Int
            5 -> t as Boolean
            6 -> t as Boolean
            7 -> t as ProductSection
            10 -> t as ContentExhibition
            11 -> t as Publisher<*>
            14 -> t as ReviewDetail
            15 -> t as String
            17 -> t as ViewState
            18 -> t as LoadMoreType
            19 -> t as String
            20 -> t as Boolean
            21 -> t as ConfigModel
            22 -> t as List<*>
            23 -> t as Boolean
            else -> t as Long
        }
    }

    override fun test(p0: Any): Boolean {
        return when (kind) {
            // Kind 4 and every other kind cast to Boolean; a null result throws.
            4 -> function(p0) as Boolean
            else -> function(p0) as Boolean
        }
    }
}
