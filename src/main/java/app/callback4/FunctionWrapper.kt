/*
 * Exposes a single function as an RxJava Function, Predicate and Consumer. kind decides which
 * result type apply enforces; accept ignores the result and test demands a Boolean.
 */
package app.callback4

import Jy.E_2
import Jy.f_2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.main.navigation.LoadMoreType
import reactive2.a_2

class FunctionWrapper(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Function<Any, Any?>, Predicate<Any>, Consumer<Any?> {

    override fun accept(value: Any?) {
        function(value)
    }

    override fun test(value: Any): Boolean =
        when (kind) {
            else -> {
                function(value) as Boolean
            }
        }

    override fun apply(value1: Any): Any? =
        when (kind) {
            1, 3, 23 -> {
                function(value1) as f_2<*>
            }
            // Kind 25 returns the result unchecked, so it may be of any type or null.
            25 -> {
                function(value1)
            }
            5, 8, 12, 13 -> {
                function(value1) as List<*>
            }
            7, 9 -> {
                function(value1) as a_2<*>
            }
            11 -> {
                function(value1) as Long
            }
            17, 18 -> {
                function(value1) as Boolean
            }
            21, 24 -> {
                function(value1) as E_2
            }
            else -> {
                // Any kind not listed above, such as 2 or 26, must produce a LoadMoreType.
                function(value1) as LoadMoreType
            }
        }
}
