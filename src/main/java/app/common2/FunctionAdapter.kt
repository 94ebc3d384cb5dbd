/*
 * Lets one Kotlin function serve as an RxJava Function, Consumer or Predicate. apply returns its
 * result, test casts that result to Boolean, and accept invokes it for every kind and discards the
 * result.
 */
package app.common2

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class FunctionAdapter<T, S> constructor(val kind: Int, val function: Function1<T, S>) :
    Function<T, S>,
    Consumer<T>,
    Predicate<T> {

    override fun apply(t: T & Any): S {
        return function.invoke(t)
    }

    override fun test(t: T & Any): Boolean {
        return function.invoke(t) as Boolean
    }

    override fun accept(t: T) {
        when(kind) {
            2 -> function.invoke(t)
            8 -> function.invoke(t)
            3 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}
