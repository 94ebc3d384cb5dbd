/*
 * Adapts one untyped function to RxJava's Consumer, Function and Predicate, so a single object can
 * act as a callback, a mapper or a filter.
 */
package app.auth.sign

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class CallbackAdapter(@JvmField val kind: Int, @JvmField val action: (Any?) -> Any?) : Consumer<Any?>, Function<Any, Any?>, Predicate<Any> {

    override fun apply(t: Any): Any? {
        return action(t)
    }

    /**
     * The function must return a non-null Boolean, or the cast fails.
     */
    override fun test(value: Any): Boolean {
        return action.invoke(value) as Boolean
    }

    override fun accept(value: Any?) {
        action.invoke(value)
    }
}
