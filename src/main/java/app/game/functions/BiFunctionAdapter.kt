/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction, casting the first argument and the
 * result to Pair.
 */
package app.game.functions

import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter(
    private val function: Function2<Any?, Any?, Any?>,
) : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        val pair = t1 as Pair<*, *>
        return this.function.invoke(pair, t2) as Pair<*, *>
    }
}
