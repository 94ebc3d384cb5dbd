/*
 * Wraps one Kotlin function so RxJava can take it as a Function, Consumer or Predicate. Every
 * branch in the three methods makes the same call with the same argument, so __case never changes
 * the outcome. Only the interface RxJava calls decides what happens to the result.
 */
package app.dispatch

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class ChoiceAdapter(val __case: Int, val function: (Any) -> Any) :
    Function<Any, Any>,
    Consumer<Any>,
    Predicate<Any> {
    /**
     * Runs the function for its side effect only; the trailing empty let discards the returned
     * value, so accept yields Unit.
     */
    override fun accept(p1: Any) = when (__case) {
        2 -> function.invoke(p1)
        6 -> function.invoke(p1)
        8 -> function.invoke(p1)
        14 -> function.invoke(p1)
        15 -> function.invoke(p1)
        28 -> function.invoke(p1)
        else -> function.invoke(p1)
    }.let { }

    override fun apply(p1: Any): Any = when (__case) {
        0 -> function.invoke(p1)
        1 -> function.invoke(p1)
        3 -> function.invoke(p1)
        4 -> function.invoke(p1)
        5 -> function.invoke(p1)
        7 -> function.invoke(p1)
        10 -> function.invoke(p1)
        11 -> function.invoke(p1)
        12 -> function.invoke(p1)
        13 -> function.invoke(p1)
        16 -> function.invoke(p1)
        17 -> function.invoke(p1)
        18 -> function.invoke(p1)
        19 -> function.invoke(p1)
        20 -> function.invoke(p1)
        21 -> function.invoke(p1)
        22 -> function.invoke(p1)
        24 -> function.invoke(p1)
        25 -> function.invoke(p1)
        26 -> function.invoke(p1)
        else -> function.invoke(p1)
    }

    /**
     * The wrapped function must return a Boolean; any other result makes this cast throw
     * ClassCastException.
     */
    override fun test(p1: Any): Boolean = when (__case) {
        9 -> function.invoke(p1) as Boolean
        else -> function.invoke(p1) as Boolean
    }
}
