package app.reservation2

import io.reactivex.rxjava3.functions.Function

// Bridges a Kotlin function to an Rx Function.
internal class ResultCastAdapter<T : Any, R : Any>(
    private val function: (T) -> R,
) : Function<T, R> {
    /**
     * Applies the wrapped function without changing its result.
     */
    override fun apply(value: T): R = function(value)
}
