package app.booster.repository

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Adapts a Kotlin function to the Rx function, consumer and predicate interfaces. */
internal class FunctionAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?,
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    /**
     * One lambda serves all three interfaces; kind is stored but never read here.
     */
    override fun apply(p1: Any): Any = function.invoke(p1)!!

    override fun accept(p1: Any) {
        function.invoke(p1)
    }

    /**
     * The cast throws if the wrapped function returns anything but a Boolean.
     */
    override fun test(p1: Any): Boolean = function.invoke(p1) as Boolean
}
