package app.callback4

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts one function to several callback interfaces so a single lambda can serve each of them.
 */
class ConsumerDelegate(
    @JvmField val variant: Int,
    @JvmField val function: (Any?) -> Any?
) : Py.o_2<Any, Any?>, Py.q_2<Any>, Py.g_2<Any?>, OnSuccessListener<Any?> {

    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply_2(o: Any): Any? {
        return function(o)
    }

    override fun onSuccess(o: Any?) {
        function(o)
    }

    override fun test(o: Any): Boolean {
        // The function must return a Boolean for test, otherwise the cast throws.
        return function(o) as Boolean
    }
}
