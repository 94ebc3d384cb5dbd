/*
 * Adapts one Kotlin unary function to RxJava 3's Consumer, Function and Predicate interfaces, so
 * one object can go wherever any of the three is expected. Every branch of each method forwards
 * the argument to function: accept drops the result, apply returns it, and test casts it to
 * Boolean.
 */
package app.inject.apppush

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.functions.Function1 as UnaryFunction

/** Exposes a [UnaryFunction] as a consumer, mapper or predicate; [switchIndex] tells which use it was made for. */
class FunctionAdapter2(
    @JvmField val switchIndex: Int,
    @JvmField val function: UnaryFunction<Any?, Any?>
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    override fun accept(t: Any?) {
        when (switchIndex) {
            0, 2, 3, 4, 7, 9, 11, 15, 17, 18, 19, 20, 21, 22, 23 -> function.invoke(t)
            5 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    override fun apply(t: Any?): Any? =
        when (switchIndex) {
            1, 6, 10, 13, 14, 16, 24, 25 -> function.invoke(t)
            else -> function.invoke(t)
        }

    /**
     * A null or non-Boolean result from function makes the cast throw instead of yielding false.
     */
    override fun test(t: Any?): Boolean =
        when (switchIndex) {
            8, 12, 26 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as Boolean
        }
}
