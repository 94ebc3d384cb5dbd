/*
 * Wraps one Kotlin function so RxJava 3 can use it as a Consumer, a Function or a Predicate, with
 * kind choosing how the result is treated. accept calls the function and drops its result. apply
 * casts the result to the type expected for that kind. test casts the result to Boolean. The
 * function is the only state, and all three entry points share it.
 */
package app.dispatch2

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import org.reactivestreams.Publisher

import app.domain.Coupon
import java.util.Optional

class FunctionAdapter2(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    /**
     * Every branch here, else included, makes the same call, so kind changes nothing in accept;
     * only the cast in apply depends on it.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            13 -> function.invoke(value)
            16 -> function.invoke(value)
            20 -> function.invoke(value)
            22 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * A result of the wrong type throws ClassCastException at this cast rather than later in the
     * stream; for example, kind 10 requires a Publisher, so a flatMap stage receives a real
     * upstream. Kinds with no case of their own, such as 2 or 26, fall through to the String cast.
     */
    override fun apply(value: Any) = when (kind) {
        0 -> {
            function.invoke(value) as Optional<*>
        }
        1 -> {
            function.invoke(value) as String
        }
        4 -> {
            function.invoke(value) as String
        }
        9 -> {
            function.invoke(value) as List<*>
        }
        10 -> {
            function.invoke(value) as Publisher<*>
        }
        11 -> {
            function.invoke(value) as Optional<*>
        }
        12 -> {
            function.invoke(value) as Publisher<*>
        }
        14 -> {
            function.invoke(value) as Boolean
        }
        15 -> {
            function.invoke(value) as Boolean
        }
        17 -> {
            function.invoke(value) as String
        }
        18 -> {
            function.invoke(value) as CompletableSource
        }
        19 -> {
            function.invoke(value) as SingleSource<*>
        }
        21 -> {
            function.invoke(value) as Boolean
        }
        23 -> {
            function.invoke(value) as Boolean
        }
        25 -> {
            function.invoke(value) as Coupon
        }
        27 -> {
            function.invoke(value) as Boolean
        }
        28 -> {
            function.invoke(value) as List<*>
        }

        // Handling all other kinds.
        else -> {
            function.invoke(value) as String
        }
    }

    /**
     * test ignores kind; a null or non-Boolean result makes the cast throw instead of counting as
     * false.
     */
    override fun test(t: Any) = function.invoke(t) as Boolean
}
