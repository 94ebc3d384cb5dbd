/*
 * Wraps one function as an RxJava Function, Predicate and Consumer; apply and accept branch on
 * kind but every branch calls function, while test has no branch.
 */
package gamestart.dialog.handlers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * 합쳐진 변환/판별/소비 함수. [kind] 로 원래 람다를 구분한다.
 */
class PredicateHandler(
    private val kind: Int,
    private val function: (Any) -> Any
) : Function<Any, Any>, Predicate<Any>, Consumer<Any> {

    override fun apply(t1: Any): Any = when (kind) {
        0 -> function(t1)
        2 -> function(t1)
        else -> function(t1)
    }

    /**
     * The function's result is cast to Boolean, and any other result type throws
     * ClassCastException.
     */
    override fun test(t: Any): Boolean = function(t) as Boolean

    override fun accept(t1: Any) {
        when (kind) {
            3 -> function(t1)
            4 -> function(t1)
            else -> function(t1)
        }
    }

}
