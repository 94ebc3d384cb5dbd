/*
 * Adapts one Kotlin lambda to RxJava's Function, Consumer and Predicate interfaces at once. The
 * RxJava method that is called decides the behaviour: accept runs the lambda and drops its result,
 * apply returns the result, and test reads it as a Boolean. The index only selects among when
 * branches whose bodies are identical, else branches included, so for a given method any index
 * gives the same outcome. The argument cast to TArg is not checked at runtime.
 */
package app.dispatch10

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * 타입 람다 어댑터 (accept/apply/test 모두 지원)
 */
internal class MultiTypeLambdaAdapter<TArg : Any, TResult : Any?>(
    @JvmField val index: Int,
    @JvmField val function: (TArg) -> TResult,
) : Function<Any, Any>, Consumer<Any>, Predicate<Any> {
    /**
     * Consumer path: the function's return value is ignored, and the listed indices behave exactly
     * like the else branch.
     */
    override fun accept(t: Any) {
        when (index) {
            6 -> {

                function(t as TArg)
            }

            12 -> {

                function(t as TArg)
            }

            13 -> {

                function(t as TArg)
            }

            15 -> {

                function(t as TArg)
            }

            16 -> {

                function(t as TArg)
            }

            18 -> {

                function(t as TArg)
            }

            20 -> {

                function(t as TArg)
            }

            21 -> {

                function(t as TArg)
            }

            22 -> {

                function(t as TArg)
            }

            else -> {

                function(t as TArg)
            }
        }
    }

    /**
     * Function path: a null from the function fails the cast to Any at the end of the when, so the
     * lambda must return a value.
     */
    override fun apply(t: Any): Any {
        return when (index) {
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

            5 -> {

                function(t as TArg)
            }

            7 -> {

                function(t as TArg)
            }

            8 -> {

                function(t as TArg)
            }

            9 -> {

                function(t as TArg)
            }

            10 -> {

                function(t as TArg)
            }

            11 -> {

                function(t as TArg)
            }

            14 -> {

                function(t as TArg)
            }

            17 -> {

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

            27 -> {

                function(t as TArg)
            }

            else -> {

                function(t as TArg)
            }
        } as Any
    }

    /**
     * Predicate path: branch 19 and else are the same, and a non-Boolean result throws
     * ClassCastException.
     */
    override fun test(t: Any): Boolean {
        return when (index) {
            19 -> {

                function(t as TArg) as Boolean
            }

            else -> {

                function(t as TArg) as Boolean
            }
        }
    }
}
