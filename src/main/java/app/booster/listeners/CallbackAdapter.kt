package app.booster.listeners

internal class CallbackAdapter<T, U>(
    // identifies the call site; every variant forwards its argument to function
    private val type: Int,
    private val function: (T) -> U,
) : Py.g_2<T>, Py.o_2<T, U> {

    /**
     * Any value function returns is discarded here; apply_2 passes it back.
     */
    override fun accept(t: T) {
        function(t)
    }

    override fun apply_2(j: T): U {
        return function(j)
    }
}
