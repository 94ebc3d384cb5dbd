package app.auth.sign

import io.reactivex.rxjava3.functions.Consumer as g_2
import io.reactivex.rxjava3.functions.Function as o_2
import io.reactivex.rxjava3.functions.Predicate as q_2

/**
 * Single-callback adapter that serves as function, predicate and consumer; every interface method
 * forwards to action, and kind is only stored.
 */
class CallbackAdapter(@JvmField val kind: Int, @JvmField val action: (Any?) -> Any?) : g_2<Any?>, o_2<Any, Any?>, q_2<Any> {

    override fun apply(t: Any): Any? {
        return action(t)
    }

    override fun test(value: Any): Boolean {
        // The cast throws ClassCastException if action returns anything but a Boolean, including
        // null.
        return action.invoke(value) as Boolean
    }

    override fun accept(value: Any?) {
        action.invoke(value)
    }
}
