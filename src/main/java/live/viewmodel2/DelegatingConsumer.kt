package live.viewmodel2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

// kind tells the call sites apart; every kind delegates the same way.
class DelegatingConsumer(
    val kind: Int,
    val delegateFunction: (Any?) -> Any
) : Consumer<Any>,
    Function<Any, Any>,
    Predicate<Any> {
    /**
     * The delegate's result is discarded when used as a consumer.
     */
    override fun accept(safeValue: Any) {
        delegateFunction.invoke(safeValue)
    }

    override fun apply(t: Any): Any = delegateFunction.invoke(t)

    /**
     * Only valid when the delegate returns a Boolean; anything else throws ClassCastException.
     */
    override fun test(t: Any): Boolean = delegateFunction.invoke(t) as Boolean
}
