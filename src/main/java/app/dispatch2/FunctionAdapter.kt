/*
 * Lets one function act as an RxJava Function, Consumer or Predicate. apply casts the result of
 * func to a nullable type chosen by kind, falling back to Boolean?. test and accept ignore kind
 * and just call func.
 */
package app.dispatch2

import app.activation.ActivationState
import app.main.navigation.LoadMoreType
import app.navigation9.UiState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapts one function to the Rx callback interfaces; kind selects the result type of apply.
class FunctionAdapter(val kind: Int, val func: (Any) -> Any?) : Function<Any, Any?>,
    Consumer<Any>, Predicate<Any> {
    /**
     * A null result passes any of these casts, while a result of another type throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> func(t) as Unit?
            1 -> func(t) as Jy.f_2<*>?
            3 -> func(t) as StringBuilder?
            5 -> func(t) as List<*>?
            8 -> func(t) as LoadMoreType?
            10 -> func(t) as UiState?
            11 -> func(t) as UiState?
            12 -> func(t) as UiState?
            14 -> func(t) as Boolean?
            17 -> func(t) as Jy.E_2<*>?
            21 -> func(t) as Boolean?
            22 -> func(t) as Boolean?
            23 -> func(t) as ActivationState.Value?
            25 -> func(t) as Boolean?
            else -> func(t) as Boolean?
        }
    }

    /**
     * Ignores kind; func must return a non-null Boolean for the cast to succeed.
     */
    override fun test(t: Any): Boolean {
        return func(t) as Boolean
    }

    /**
     * Each branch, listed or not, calls func and drops its result.
     */
    override fun accept(t: Any) {
        when (kind) {
            2 -> func(t)
            4 -> func(t)
            6 -> func(t)
            7 -> func(t)
            9 -> func(t)
            13 -> func(t)
            15 -> func(t)
            16 -> func(t)
            18 -> func(t)
            19 -> func(t)
            20 -> func(t)
            27 -> func(t)
            28 -> func(t)
            else -> func(t)
        }
    }
}
