/*
 * Presents one Function1 as an RxJava 3 Consumer, Predicate and Function at once, so the same
 * object can be passed to whichever operator needs it. Every branch of accept and apply calls
 * delegate exactly once with the value, so kind selects a branch but never changes the outcome.
 * test does not read kind at all.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * kind is read only by accept and apply. delegate can be any Function1<Any?, Any?>, the shape that
 * LambdaMapper and ViewModelMapper both implement.
 */
internal class DelegatingMapAdapter(
    private val kind: Int,
    private val delegate: Function1<Any?, Any?>,
) : Consumer<Any>, Predicate<Any>, Function<Any, Any> {

    /**
     * Unlike accept and apply, this has no when on kind. The delegate's result is cast straight to
     * Boolean, so a null or non-Boolean result throws rather than counting as false.
     */
    override fun test(value: Any): Boolean = delegate.invoke(value) as Boolean

    /**
     * The delegate's result is ignored. Kinds with no branch here, such as 0 or 26, fall to else
     * and behave the same way.
     */
    override fun accept(value: Any) {
        when (kind) {
            6 -> {
                delegate.invoke(value)
            }

            7 -> {
                delegate.invoke(value)
            }

            8 -> {
                delegate.invoke(value)
            }

            9 -> {
                delegate.invoke(value)
            }

            10 -> {
                delegate.invoke(value)
            }

            15 -> {
                delegate.invoke(value)
            }

            18 -> {
                delegate.invoke(value)
            }

            19 -> {
                delegate.invoke(value)
            }

            20 -> {
                delegate.invoke(value)
            }

            22 -> {
                delegate.invoke(value)
            }

            25 -> {
                delegate.invoke(value)
            }

            27 -> {
                delegate.invoke(value)
            }

            else -> delegate.invoke(value)
        }
    }

    /**
     * The trailing !! makes a null result from delegate throw, so only delegates that always
     * return a value fit here. For example, LambdaMapper kind 10 returns Unit, which passes.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                delegate.invoke(value)
            }

            2 -> {
                delegate.invoke(value)
            }

            3 -> {
                delegate.invoke(value)
            }

            4 -> {
                delegate.invoke(value)
            }

            5 -> {
                delegate.invoke(value)
            }

            11 -> {
                delegate.invoke(value)
            }

            12 -> {
                delegate.invoke(value)
            }

            13 -> {
                delegate.invoke(value)
            }

            14 -> {
                delegate.invoke(value)
            }

            16 -> {
                delegate.invoke(value)
            }

            17 -> {
                delegate.invoke(value)
            }

            21 -> {
                delegate.invoke(value)
            }

            23 -> {
                delegate.invoke(value)
            }

            24 -> {
                delegate.invoke(value)
            }

            26 -> {
                delegate.invoke(value)
            }

            else -> delegate.invoke(value)
        }!!
    }
}
