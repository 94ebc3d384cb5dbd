/*
 * Wraps one function as an RxJava Predicate, Function and Consumer, and kind picks the result type
 * that apply checks. accept drops the result, and test needs a Boolean.
 */
package app.callback4

import Jy.E_2
import Jy.f_2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.model7.GiveableCouponInfoList
import reactive2.a_2
import java.util.Optional

class FunctionAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Predicate<Any>, Function<Any, Any?>, Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }

    override fun test(value: Any): Boolean =
        when (kind) {
            else -> {
                function(value) as Boolean
            }
        }

    /**
     * Kinds not listed fall to the Int cast, so such a kind needs an Int result. A null result
     * fails every cast here, because none of them targets a nullable type.
     */
    override fun apply(value1: Any): Any? =
        when (kind) {
            3 -> {
                function(value1) as GiveableCouponInfoList
            }
            7 -> {
                function(value1) as a_2<*>
            }
            10 -> {
                function(value1) as List<*>
            }
            13 -> {
                function(value1) as Optional<*>
            }
            15, 18 -> {
                function(value1) as String
            }
            26 -> {
                function(value1) as E_2
            }
            12, 14, 21 -> {
                function(value1) as Boolean
            }
            4, 5, 16, 22 -> {
                function(value1) as f_2<*>
            }
            else -> {
                function(value1) as Int
            }
        }
}
