/*
 * Adapts one Kotlin function to RxJava's Function, Consumer and Predicate interfaces, so a single
 * wrapper can serve map, subscribe and filter steps. Every kind branch in accept and apply calls
 * the wrapped function the same way, so kind does not change what happens.
 */
package live.viewmodel2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class FunctionAdapter3(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Function<Any, Any?>, Consumer<Any?>, Predicate<Any> {

    /**
     * The wrapped function's result is discarded.
     */
    override fun accept(o: Any?) {
        when (kind) {
            2, 12, 14, 20, 21, 24, 28 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    override fun apply(o: Any): Any? {
        return when (kind) {
            0 -> function.invoke(o)
            1 -> function.invoke(o)
            3 -> function.invoke(o)
            4 -> function.invoke(o)
            5, 6, 7, 8 -> function.invoke(o)
            9 -> function.invoke(o)
            10 -> function.invoke(o)
            11 -> function.invoke(o)
            15 -> function.invoke(o)
            16 -> function.invoke(o)
            17 -> function.invoke(o)
            18 -> function.invoke(o)
            19 -> function.invoke(o)
            22 -> function.invoke(o)
            23 -> function.invoke(o)
            25 -> function.invoke(o)
            26 -> function.invoke(o)
            else -> function.invoke(o)
        }
    }

    /**
     * The function's result is cast to Boolean, so a null or non-Boolean result throws instead of
     * filtering.
     */
    override fun test(p0: Any): Boolean {
        return function.invoke(p0) as Boolean
    }

}
