/*
 * Adapts a single Function1 to RxJava's Function, Consumer and Predicate interfaces, so one object
 * can be passed to map, subscribe or filter style operators. The kind value set at construction
 * never changes the call itself. It only picks which cast the apply result goes through, while
 * accept and test behave the same for every kind. A result that fails the chosen cast, including
 * null returned for a non-null type, throws at the cast instead of reaching the stream.
 */
package app.callbacks

import banner.BannerResult
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import items.ItemState
import lambdas.Function1
import rx.Maybe
import rx.ResultSource
import rx.StreamSource
import java.util.Optional

/**
 * Both fields are exposed as plain JVM fields. The function is invoked once per accept, apply or
 * test call, and any exception it throws propagates to the caller.
 */
class ConsumerFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val function: Function1,
) : Function<Any, Any?>, Consumer<Any?>, Predicate<Any> {

    /**
     * Every branch, including else, invokes function and drops its return value, so the kind
     * listed here has no effect on behaviour.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            2 -> { function.invoke(obj) }
            3 -> { function.invoke(obj) }
            5 -> { function.invoke(obj) }
            6 -> { function.invoke(obj) }
            12 -> { function.invoke(obj) }
            13 -> { function.invoke(obj) }
            14 -> { function.invoke(obj) }
            15 -> { function.invoke(obj) }
            25 -> { function.invoke(obj) }
            else -> { function.invoke(obj) }
        }
    }

    /**
     * Kinds with no listed branch, such as 4, 8 or 30, fall through to the Maybe cast. A null
     * result fails for any kind here, since none of the target types is nullable.
     */
    override fun apply(obj: Any): Any? {
        when (kind) {
            0 -> { return function.invoke(obj) as List<*> }
            1 -> { return function.invoke(obj) as upload2.Unit }
            7 -> { return function.invoke(obj) as StreamSource<*> }
            9 -> { return function.invoke(obj) as Int }
            10 -> { return function.invoke(obj) as StreamSource<*> }
            11 -> { return function.invoke(obj) as ResultSource<*> }
            16 -> { return function.invoke(obj) as BannerResult.Entry }
            17 -> { return function.invoke(obj) as Boolean }
            18 -> { return function.invoke(obj) as Optional<*> }
            20 -> { return function.invoke(obj) as Float }
            21 -> { return function.invoke(obj) as Boolean }
            22 -> { return function.invoke(obj) as CharSequence }
            23 -> { return function.invoke(obj) as ItemState.Value }
            26 -> { return function.invoke(obj) as Boolean }
            28 -> { return function.invoke(obj) as CharSequence }
            else -> { return function.invoke(obj) as Maybe<*> }
        }
    }

    override fun test(obj: Any): Boolean {
        when (kind) {
            0 -> { return function.invoke(obj) as Boolean }
            1 -> { return function.invoke(obj) as Boolean }
            2 -> { return function.invoke(obj) as Boolean }
            3 -> { return function.invoke(obj) as Boolean }
            4 -> { return function.invoke(obj) as Boolean }
            5 -> { return function.invoke(obj) as Boolean }
            6 -> { return function.invoke(obj) as Boolean }
            7 -> { return function.invoke(obj) as Boolean }
            8 -> { return function.invoke(obj) as Boolean }
            9 -> { return function.invoke(obj) as Boolean }
            10 -> { return function.invoke(obj) as Boolean }
            11 -> { return function.invoke(obj) as Boolean }
            12 -> { return function.invoke(obj) as Boolean }
            13 -> { return function.invoke(obj) as Boolean }
            14 -> { return function.invoke(obj) as Boolean }
            15 -> { return function.invoke(obj) as Boolean }
            16 -> { return function.invoke(obj) as Boolean }
            17 -> { return function.invoke(obj) as Boolean }
            18 -> { return function.invoke(obj) as Boolean }
            19 -> { return function.invoke(obj) as Boolean }
            else -> { return function.invoke(obj) as Boolean }
        }
    }
}
