/*
 * Wraps one function as both an RxJava Consumer and Function, with kind only tagging the original
 * lambda, because every branch in apply and accept calls the same function.
 */
package actions

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * 합쳐진 소비/변환 함수. [kind] 로 원래 람다를 구분한다.
 */
class SwitchHandler(
    private val kind: Int,
    private val function: (Any) -> Any
) : Consumer<Any>,
    Function<Any, Any> {

    override fun apply(t1: Any): Any = when (kind) {
        2 -> function(t1)
        4 -> function(t1)
        5 -> function(t1)
        6 -> function(t1)
        7 -> function(t1)
        9 -> function(t1)
        else -> function(t1)
    }

    /**
     * accept calls the function and discards its result.
     */
    override fun accept(t1: Any) {
        when (kind) {
            0 -> function(t1)
            1 -> function(t1)
            3 -> function(t1)
            else -> function(t1)
        }
    }

}
