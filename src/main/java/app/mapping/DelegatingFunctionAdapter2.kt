/*
 * Wraps one untyped Function1 so it can be handed to RxJava 3 operators that expect a Function,
 * Consumer or Predicate. Each callback calls delegate once with the incoming value. The three
 * entry points differ only in what they do with the delegate's result: accept drops it, apply
 * requires it to be non-null, and test requires it to be a Boolean.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Adapts one Function1 to the Function, Consumer and Predicate interfaces; every branch of each method just
 * forwards to delegate, so kind does not change behaviour.
 */
internal class DelegatingFunctionAdapter2(
    private val kind: Int,
    private val delegate: Function1<Any?, Any?>,
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {

    /**
     * The delegate's return value is thrown away, so here the delegate runs only for its side
     * effects. A kind with no branch of its own, such as 0, still reaches delegate through else.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                delegate.invoke(value)
            }

            4 -> {
                delegate.invoke(value)
            }

            5 -> {
                delegate.invoke(value)
            }

            6 -> {
                delegate.invoke(value)
            }

            7 -> {
                delegate.invoke(value)
            }

            9 -> {
                delegate.invoke(value)
            }

            13 -> {
                delegate.invoke(value)
            }

            17 -> {
                delegate.invoke(value)
            }

            20 -> {
                delegate.invoke(value)
            }

            21 -> {
                delegate.invoke(value)
            }

            else -> delegate.invoke(value)
        }
    }

    /**
     * The !! applies to the result of the whole when, so a delegate that returns null makes apply
     * throw a NullPointerException instead of returning a value.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                delegate.invoke(value)
            }

            1 -> {
                delegate.invoke(value)
            }

            3 -> {
                delegate.invoke(value)
            }

            8 -> {
                delegate.invoke(value)
            }

            10 -> {
                delegate.invoke(value)
            }

            12 -> {
                delegate.invoke(value)
            }

            14 -> {
                delegate.invoke(value)
            }

            15 -> {
                delegate.invoke(value)
            }

            16 -> {
                delegate.invoke(value)
            }

            18 -> {
                delegate.invoke(value)
            }

            19 -> {
                delegate.invoke(value)
            }

            22 -> {
                delegate.invoke(value)
            }

            23 -> {
                delegate.invoke(value)
            }

            25 -> {
                delegate.invoke(value)
            }

            27 -> {
                delegate.invoke(value)
            }

            28 -> {
                delegate.invoke(value)
            }

            else -> delegate.invoke(value)
        }!!
    }

    /**
     * The cast applies to every branch. If delegate returns anything other than a Boolean,
     * including null, test throws instead of returning false, so only Boolean-returning delegates
     * fit here.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            11 -> {
                delegate.invoke(value)
            }

            else -> delegate.invoke(value)
        } as Boolean
    }
}
