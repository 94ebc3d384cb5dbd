/*
 * Wraps one function so a single object can serve as an RxJava Consumer, Function or Predicate.
 * accept and test simply call func, while apply also casts its result to the type bound to kind.
 * Kinds that apply does not list fall back to a nullable String cast.
 */
package app.dispatch2

import app.main.navigation.LoadMoreType
import app.paging.PageData
import app.navigation9.UiState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapts one function to the Rx callback interfaces; kind selects the result type of apply.
class ConsumerAdapter(val kind: Int, val func: (Any) -> Any?) : Consumer<Any>,
    Function<Any, Any?>, Predicate<Any> {
    /**
     * Every kind, listed or not, calls func with the item and discards its result.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> func(t)
            1 -> func(t)
            6 -> func(t)
            12 -> func(t)
            15 -> func(t)
            17 -> func(t)
            18 -> func(t)
            19 -> func(t)
            22 -> func(t)
            else -> func(t)
        }
    }

    /**
     * A func whose result does not match its kind's type throws ClassCastException here, while a
     * null result passes every nullable cast.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            2 -> func(t) as List<*>?
            3 -> func(t) as Jy.f_2<*>?
            4 -> func(t) as String?
            5 -> func(t) as UiState?
            7 -> func(t) as LoadMoreType?
            8 -> func(t) as Jy.f_2<*>?
            9 -> func(t) as UiState?
            11 -> func(t) as List<*>?
            14 -> func(t) as PageData?
            16 -> func(t) as UiState?
            20 -> func(t) as String?
            21 -> func(t) as Boolean?
            23 -> func(t) as Jy.f_2<*>?
            24 -> func(t) as List<*>?
            25 -> func(t) as Boolean?
            26 -> func(t) as String?
            27 -> func(t) as Jy.f_2<*>?
            else -> func(t) as String?
        }
    }

    /**
     * For every kind func must return a non-null Boolean, otherwise the cast throws.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            10 -> func(t) as Boolean
            else -> func(t) as Boolean
        }
    }
}
