package app.chat2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// Every kind forwards to the same function; the kind only tells the call sites apart.
class ConsumerFunctionAdapter<T : Any, U : Any>(
    val kind: Int,
    val function: (T) -> U,
) : Consumer<T>, Function<T, U> {
    /**
     * Discards the function's result; apply returns it instead.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply(t: T): U = function(t)
}
