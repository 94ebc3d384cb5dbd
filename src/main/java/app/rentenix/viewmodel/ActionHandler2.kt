/*
 * Wraps an untyped lambda as an RxJava 2 Consumer and Function; unlike ActionHandler it cannot
 * serve as a Predicate, and each path calls action with the given value.
 */
package app.rentenix.viewmodel

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * As in ActionHandler, kind only picks a when branch, and all branches make the same call, so two
 * instances with different kinds but the same action behave alike.
 */
class ActionHandler2(private val kind: Int, private val action: (Any?) -> Any?) :
    Consumer<Any?>,
    Function<Any?, Any?> {
    /**
     * Any result of action is discarded; only its side effects matter here.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> action(obj)
            5 -> action(obj)
            6 -> action(obj)
            7 -> action(obj)
            12 -> action(obj)
            13 -> action(obj)
            14 -> action(obj)
            20 -> action(obj)
            21 -> action(obj)
            22 -> action(obj)
            24 -> action(obj)
            26 -> action(obj)
            else -> action(obj)
        }
    }

    /**
     * Passes the result of action straight through, so the output is whatever the lambda returns.
     */
    override fun apply(obj: Any): Any? =
        when (kind) {
            1 -> action(obj)
            2 -> action(obj)
            3 -> action(obj)
            4 -> action(obj)
            8 -> action(obj)
            9 -> action(obj)
            10 -> action(obj)
            11 -> action(obj)
            15 -> action(obj)
            16 -> action(obj)
            17 -> action(obj)
            18 -> action(obj)
            19 -> action(obj)
            23 -> action(obj)
            25 -> action(obj)
            28 -> action(obj)
            else -> action(obj)
        }
}
