/*
 * Wraps one function as an RxJava Function, Consumer and Predicate; kind does not change
 * behaviour, because each branch in apply, test and accept calls function.
 */
package gamestart.dialog.handlers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * 합쳐진 변환/소비/판별 함수. [kind] 로 원래 람다를 구분한다.
 */
class MappingHandler(
    private val kind: Int,
    private val function: (Any) -> Any
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    override fun apply(t1: Any): Any = when (kind) {
        0 -> function(t1)
        1 -> function(t1)
        2 -> function(t1)
        4 -> function(t1)
        7 -> function(t1)
        8 -> function(t1)
        11 -> function(t1)
        else -> function(t1)
    }

    /**
     * Used as a predicate, the function must return a Boolean or the cast throws.
     */
    override fun test(t: Any): Boolean = when (kind) {
        5 -> function(t) as Boolean
        else -> function(t) as Boolean
    }

    /**
     * accept calls the function and drops its result.
     */
    override fun accept(t1: Any) {
        when (kind) {
            3 -> function(t1)
            6 -> function(t1)
            else -> function(t1)
        }
    }

}
