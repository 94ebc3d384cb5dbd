/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction. A result that is not a Pair throws
 * ClassCastException.
 */
package app.usecase

import io.reactivex.rxjava3.functions.BiFunction

class ResultPairAdapter(
    val function : Function2<Any,Any,Any>
) : BiFunction<Any,Any,Any> {

    override fun apply(pair: Any, t2: Any): Any {
        return function.invoke(pair, t2) as Pair<*, *>
    }
}
