/*
 * Wraps one function so RxJava can use it as both a Consumer and a Function. accept runs the
 * delegate and drops its result. apply runs the delegate and casts the result to the type that
 * branch selects, so a null or mismatched result throws at the cast.
 */
package app.dispatch2

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

import live.grip.domain.user.model.GripLiveUserType

/** Adapts a function to the stream consumer and mapper interfaces, casting the result by [branch]. */
class ConsumerFunctionAdapter2(
    @JvmField val branch: Int,
    @JvmField val delegate: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(p0: Any) {
        delegate(p0)
    }

    /**
     * Branch only picks the cast. Codes not listed, such as 0 or 1, fall through to the String
     * cast. Codes 10 and 14 both cast to CompletableSource, and codes 2, 20, 24 and 26 all cast to
     * Boolean.
     */
    override fun apply(p0: Any): Any = when (branch) {
        2 -> delegate(p0) as Boolean
        6 -> delegate(p0) as String
        7 -> delegate(p0) as Publisher<*>
        10 -> delegate(p0) as CompletableSource
        11 -> delegate(p0) as GripLiveUserType
        14 -> delegate(p0) as CompletableSource
        15 -> delegate(p0) as Long
        16 -> delegate(p0) as Pair<*, *>
        20 -> delegate(p0) as Boolean
        22 -> delegate(p0) as SingleSource<*>
        24 -> delegate(p0) as Boolean
        26 -> delegate(p0) as Boolean
        else -> delegate(p0) as String
    }
}
