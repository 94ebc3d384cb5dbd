/*
 * Wraps one single-argument Kotlin function so RxJava can use it as a Consumer, a Function or a
 * Predicate. The index field only picks a when branch, and every branch in accept and apply makes
 * the same call, so the result depends only on which interface method RxJava calls. The cast of
 * the argument to TArg is unchecked because of erasure, so a wrong input type surfaces as a
 * ClassCastException inside the function rather than here.
 */
package app.dispatch10

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * 람다 어댑터 (accept/apply/test 모두 지원)
 */
internal class LambdaPredicateAdapter<TArg : Any, TResult : Any?>(
    @JvmField val index: Int,
    @JvmField val function: (TArg) -> TResult,
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    /**
     * Consumer path: the function runs and its result is discarded, so side effects are its only
     * output.
     */
    override fun accept(t: Any) {
        when (index) {
            0 -> {

                function(t as TArg)
            }

            1 -> {

                function(t as TArg)
            }

            2 -> {

                function(t as TArg)
            }

            3 -> {

                function(t as TArg)
            }

            4 -> {

                function(t as TArg)
            }

            6 -> {

                function(t as TArg)
            }

            8 -> {

                function(t as TArg)
            }

            11 -> {

                function(t as TArg)
            }

            12 -> {

                function(t as TArg)
            }

            15 -> {

                function(t as TArg)
            }

            16 -> {

                function(t as TArg)
            }

            17 -> {

                function(t as TArg)
            }

            19 -> {

                function(t as TArg)
            }

            21 -> {

                function(t as TArg)
            }

            22 -> {

                function(t as TArg)
            }

            else -> {

                // Indices without their own branch, such as 5 or 99, land here and make the same
                // call.
                function(t as TArg)
            }
        }
    }

    /**
     * Function path: returns whatever the function produced, and a null result makes the final
     * cast to Any throw, so functions used here must return non-null.
     */
    override fun apply(t: Any): Any {
        return when (index) {
            5 -> {

                function(t as TArg)
            }

            7 -> {

                function(t as TArg)
            }

            10 -> {

                function(t as TArg)
            }

            13 -> {

                function(t as TArg)
            }

            14 -> {

                function(t as TArg)
            }

            18 -> {

                function(t as TArg)
            }

            20 -> {

                function(t as TArg)
            }

            23 -> {

                function(t as TArg)
            }

            24 -> {

                function(t as TArg)
            }

            25 -> {

                function(t as TArg)
            }

            26 -> {

                function(t as TArg)
            }

            else -> {

                function(t as TArg)
            }
        } as Any
    }

    /**
     * Predicate path: the result is cast to Boolean, so a function that returns any other type
     * throws ClassCastException when RxJava filters with it.
     */
    override fun test(t: Any): Boolean {
        return function(t as TArg) as Boolean
    }
}
