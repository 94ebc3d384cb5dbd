package app.discover.following

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RxFunctionWrapper<T : Any>(
        // only tells the call sites apart; every kind forwards to the function
        val kind: Int,
        private val function: (T) -> Any) :
        Function<T, Any>,
        Consumer<T>,
        io.reactivex.rxjava3.functions.Predicate<T>
{
    /**
     * Only usable as a predicate when the wrapped function returns a Boolean; any other result
     * throws on the cast.
     */
    override fun test(t: T): Boolean = function(t) as Boolean
    override fun apply(t: T): Any = function(t)
    /**
     * The function's result is discarded when used as a consumer.
     */
    override fun accept(t: T) { function(t) }
}
