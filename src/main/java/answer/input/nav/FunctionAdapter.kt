package answer.input.nav

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Exposes a Kotlin function as a reactive consumer, mapping function and predicate. */
class FunctionAdapter(
    val type: Int,
    val apply: (Any?) -> Any?,
) : Consumer<Any?>,
    Function<Any, Any?>,
    Predicate<Any> {

    /**
     * Discards the function's result, so the same lambda can serve as a consumer.
     */
    override fun accept(a: Any?) {
        apply.invoke(a)
    }

    /**
     * Throws ClassCastException if the wrapped function returns anything other than a Boolean,
     * including null.
     */
    override fun test(t: Any): Boolean {
        return apply.invoke(t) as Boolean
    }

    override fun apply(t: Any): Any? {
        return apply.invoke(t)
    }

}
