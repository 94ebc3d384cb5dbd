package app.booster.listeners

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal class CallbackAdapter<T : Any, U : Any>(
    // identifies the call site; every variant forwards its argument to function
    private val type: Int,
    private val function: (T) -> U,
) : Consumer<T>, Function<T, U> {

    /**
     * Any value function returns is discarded here; apply passes it back.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply(j: T): U {
        return function(j)
    }
}
