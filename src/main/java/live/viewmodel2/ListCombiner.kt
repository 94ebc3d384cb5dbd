/*
 * Bridges a FoldStep to RxJava's BiFunction and requires the first argument to be a List.
 */
package live.viewmodel2

import io.reactivex.functions.BiFunction

class ListCombiner(
    private val function: FoldStep,
) : BiFunction<Any, Any, Any?> {

    override fun apply(o: Any, o1: Any): Any? {
        return function.invoke(o as List<*>, o1)
    }

}
