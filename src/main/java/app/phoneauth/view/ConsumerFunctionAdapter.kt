package app.phoneauth.view

import io.reactivex.rxjava3.functions.Consumer as Consumer2
import io.reactivex.rxjava3.functions.Function as Function2

class ConsumerFunctionAdapter(private val kind: Int, private val invoke: (Any?) -> Any?) : Consumer2<Any?>, Function2<Any, Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            1 -> invoke(t)
            2 -> invoke(t)
            3 -> invoke(t)
            else -> invoke(t)
        }
    }

    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> invoke(t) as Boolean
            else -> invoke(t) as String
        }
    }
}
