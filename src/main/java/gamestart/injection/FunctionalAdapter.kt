/*
 * Adapts one function f to RxJava's Predicate, Consumer and Function. test casts f's result to
 * Boolean, accept discards it, and apply casts it according to n: Boolean for 2 and 6, List for 7,
 * unchanged for 5, and Long otherwise. test and apply reject a null input with a
 * NullPointerException, while accept passes null on to f.
 */
package gamestart.injection

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionalAdapter(private val n: Int, private val f: (Any?) -> Any?) : Predicate<Any>, Consumer<Any>, Function<Any, Any?> {
    override fun test(it: Any?) = when(n) {
            0 -> f(it!!) as Boolean
            else -> f(it!!) as Boolean
        }

    override fun accept(it: Any?) {
        when (n) {
            1 -> f(it)
            3 -> f(it)
            8 -> f(it)
            else -> f(it)
        }
    }

    override fun apply(it: Any?): Any? = when(n) {
        2 -> f(it!!) as Boolean
        5 -> f(it!!)
        6 -> f(it!!) as Boolean
        7 -> f(it!!) as List<*>
        else -> f(it!!) as Long
    }
}
