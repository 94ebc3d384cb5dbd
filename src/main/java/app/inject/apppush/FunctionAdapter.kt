/*
 * Adapts one Kotlin lambda to RxJava's Function, Predicate and Consumer interfaces, so the same
 * object can be passed to map, filter or consumer-taking operators. Every branch of each when,
 * including else, makes the same call, so caseIndex does not change the outcome.
 */
package app.inject.apppush

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionAdapter(val caseIndex: Int, val dispachInvoke: (Any) -> Any) : Function<Any, Any>, Predicate<Any>, Consumer<Any> {

    /**
     * Returns whatever the lambda produces, unchanged.
     */
    override fun apply(t: Any): Any {

        return when (caseIndex) {
            1 -> { dispachInvoke.invoke(t) }
            6 -> { dispachInvoke.invoke(t) }
            9 -> { dispachInvoke.invoke(t) }
            11 -> { dispachInvoke.invoke(t) }
            12 -> { dispachInvoke.invoke(t) }
            16 -> { dispachInvoke.invoke(t) }
            17 -> { dispachInvoke.invoke(t) }
            18 -> { dispachInvoke.invoke(t) }
            19 -> { dispachInvoke.invoke(t) }
            20 -> { dispachInvoke.invoke(t) }
            21 -> { dispachInvoke.invoke(t) }
            24 -> { dispachInvoke.invoke(t) }
            25 -> { dispachInvoke.invoke(t) }
            28 -> { dispachInvoke.invoke(t) }
            else -> { dispachInvoke.invoke(t) }
        }

    }

    /**
     * The lambda's result is cast to Boolean, so any other result type throws ClassCastException
     * inside the stream.
     */
    override fun test(t: Any): Boolean {

        return when(caseIndex) {
            0 -> { dispachInvoke.invoke(t) as Boolean}
            7 -> { dispachInvoke.invoke(t) as Boolean}
            else -> { dispachInvoke.invoke(t) as Boolean}
        }

    }

    /**
     * The lambda runs only for its side effects, and its return value is dropped.
     */
    override fun accept(t: Any) {

        when(caseIndex) {
            2 -> { dispachInvoke.invoke(t) }
            3 -> { dispachInvoke.invoke(t) }
            4 -> { dispachInvoke.invoke(t) }
            5 -> { dispachInvoke.invoke(t) }
            8 -> { dispachInvoke.invoke(t) }
            10 -> { dispachInvoke.invoke(t) }
            13 -> { dispachInvoke.invoke(t) }
            14 -> { dispachInvoke.invoke(t) }
            15 -> { dispachInvoke.invoke(t) }
            22 -> { dispachInvoke.invoke(t) }
            23 -> { dispachInvoke.invoke(t) }
            else -> { dispachInvoke.invoke(t) }
        }

    }

}
