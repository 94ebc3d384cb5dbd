/*
 * Lets one Kotlin lambda act as both an RxJava Consumer that discards its result and a Function
 * whose result is cast to f_2<*>.
 */
package app.discover.featured

import Jy.f_2
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer(
    private val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, f_2<*>> {
    override fun accept(t: Any?) {
        function(t)
    }

    override fun apply(t: Any): f_2<*> {
        return function(t) as f_2<*>
    }
}
