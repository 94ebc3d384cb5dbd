/*
 * Adapts one Kotlin function to RxJava's Function, Predicate and Consumer, so the same object can
 * serve at any of those stages. Only apply looks at kind, and it checks the function's result
 * against the type chosen for that kind.
 */
package app.callback4

import Jy.f_2
import Jy.w_2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.model7.Like
import app.model7.ValidateCoverImageResult
import app.navigation5.NavDestination
import reactive2.a_2

class CallbackWrapper(
    private val kind: Int,
    private val func: (Any?) -> Any?,
) : Function<Any, Any?>, Predicate<Any>, Consumer<Any?> {

    override fun accept(value: Any?) {
        func(value)
    }

    /**
     * Every kind needs a Boolean result; any other result, including null, makes the cast throw.
     */
    override fun test(value: Any): Boolean =
        when (kind) {
            else -> {
                func(value) as Boolean
            }
        }

    /**
     * Each cast checks only the result's class at runtime. Kinds not listed, like 7, 16 and 20,
     * also need a Boolean.
     */
    override fun apply(value1: Any): Any? = when (kind) {
        2, 6, 15 -> {
            func(value1) as f_2<*>
        }
        3 -> {
            func(value1) as ValidateCoverImageResult
        }
        23, 19 -> {
            func(value1) as a_2<*>
        }
        11 -> {
            func(value1) as w_2
        }
        10, 12 -> {
            func(value1) as Long
        }
        13, 14 -> {
            func(value1) as NavDestination
        }
        4 -> {
            func(value1) as Like
        }
        7, 16, 20 -> {
            func(value1) as Boolean
        }
        else -> {
            func(value1) as Boolean
        }
    }
}
