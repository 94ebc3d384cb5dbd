/*
 * Wraps one Kotlin function for places that expect the Py interfaces or an rx Func1; call passes
 * function and its argument to SocketManager.g rather than invoking function itself.
 */
package app.callback4

import rx.functions.Func1
import io.channel.plugin.android.socket.SocketManager

class FunctionDelegate(
    @JvmField val variant: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.g_2<Any?>, Py.o_2<Any, Any?>, Py.q_2<Any>, Func1<Any?, Any?> {

    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply_2(o: Any): Any? {
        return function(o)
    }

    override fun call(o: Any?): Any? {
        return SocketManager.g(function, o)
    }

    override fun test(p0: Any): Boolean {
        return function(p0) as Boolean
    }
}
