/*
 * Wraps one Kotlin lambda so that it serves as both an RxJava Function and a Consumer; accept runs
 * it and drops the result.
 */
package app.deferred

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ConsumerFunctionAdapter<T : Any, R : Any>(
    val kind: Int,
    private val function: (T) -> R,
) : Function<T, R>, Consumer<T> {

    override fun accept(value: T) {
        function(value)
    }

    override fun apply(value: T): R {
        return function(value)
    }
}
