/*
 * Wraps one (Any?) -> Any? lambda so the same callback can be handed to several one-method
 * interfaces; accept drops the result, while test needs the lambda to return a Boolean.
 */
package app.callback4

import rx.functions.Func1
import io.channel.plugin.android.view.video.AbsVideoView

// kind identifies the call site; every variant forwards to the callback.
class CallbackAdapter(
    val kind: Int,
    private val callback: (Any?) -> Any?,
) : Py.o_2<Any?, Any?>, Py.g_2<Any?>, Py.q_2<Any?>, Func1<Any?, Any?> {

    override fun accept(value: Any?) {
        callback(value)
    }

    override fun test(value: Any?): Boolean = callback(value) as Boolean

    override fun apply_2(value: Any?): Any? = callback(value)

    override fun call(value: Any?): Any? = AbsVideoView.a(callback, value)
}
