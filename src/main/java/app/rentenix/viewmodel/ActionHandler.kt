/*
 * Adapts one untyped lambda to the RxJava 2 Consumer, Function and Predicate interfaces, so one
 * instance can be passed to subscribe, map or filter calls, and every path ends in the same action
 * call.
 */
package app.rentenix.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * kind is read only by the when blocks below, and every branch there, else included, calls action
 * with the incoming value.
 */
class ActionHandler(private val kind: Int, private val action: (Any?) -> Any?) :
    Consumer<Any?>,
    Function<Any?, Any?>,
    Predicate<Any?> {
    /**
     * Whatever action returns is dropped here, so as a Consumer only its side effects count.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> action(obj)
            3 -> action(obj)
            10 -> action(obj)
            11 -> action(obj)
            13 -> action(obj)
            14 -> action(obj)
            16 -> action(obj)
            19 -> action(obj)
            21 -> action(obj)
            25 -> action(obj)
            else -> action(obj)
        }
    }

    /**
     * Returns whatever action yields; for example kind 4 and kind 99 both give action(obj).
     */
    override fun apply(obj: Any): Any? =
        when (kind) {
            1 -> action(obj)
            2 -> action(obj)
            4 -> action(obj)
            5 -> action(obj)
            6 -> action(obj)
            7 -> action(obj)
            8 -> action(obj)
            9 -> action(obj)
            12 -> action(obj)
            15 -> action(obj)
            17 -> action(obj)
            18 -> action(obj)
            20 -> action(obj)
            22 -> action(obj)
            24 -> action(obj)
            26 -> action(obj)
            27 -> action(obj)
            else -> action(obj)
        }

    /**
     * action must return a Boolean for this call; any other result, null included, fails the cast
     * and throws.
     */
    override fun test(obj: Any): Boolean = action(obj) as Boolean
}
