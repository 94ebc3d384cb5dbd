package app.chat2

import Py.g_2
import Py.o_2

// Every kind forwards to the same function; the kind only tells the call sites apart.
class ConsumerFunctionAdapter<T, U>(
    val kind: Int,
    val function: (T) -> U,
) : g_2<T>, o_2<T, U> {
    /**
     * Discards the function's result; apply_2 returns it instead.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply_2(t: T): U = function(t)
}
