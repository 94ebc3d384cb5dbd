/*
 * Adapts one lambda to both the RxJava Function and Consumer interfaces. apply returns p's result,
 * while accept calls p and drops the result.
 */
package app.discover.following

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function as RxFunction

class MappingAdapter(val i: Int, val p: (Any?) -> Any?) : RxFunction<Any, Any?>,
    Consumer<Any?> {
    override fun apply(p0: Any): Any? {
        return p(p0)
    }

    override fun accept(p0: Any?) {
        p(p0)
    }
}
