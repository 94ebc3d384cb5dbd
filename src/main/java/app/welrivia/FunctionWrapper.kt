package app.welrivia

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// Adapts a Kotlin function to the Rx predicate, function and consumer interfaces.
class FunctionWrapper(
    val kind: Int,
    val function: (Any) -> Any,
) : Predicate<Any>, Function<Any, Any>, Consumer<Any> {
    /**
     * Both branches cast the result to Boolean, so a function that returns anything else throws
     * ClassCastException whatever the kind.
     */
    override fun test(t: Any): Boolean =
        if (kind != 15) {
            function(t) as Boolean
        } else {
            function(t) as Boolean
        }

    override fun apply(t: Any): Any = function(t)

    /**
     * The result of the function is discarded; only its side effects count.
     */
    override fun accept(t: Any) {
        function(t)
    }
}
