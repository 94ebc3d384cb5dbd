/*
 * Lets one untyped lambda be handed to RxJava operators that take a Function, Consumer or
 * Predicate. The kind value only selects among branches that all make the same call. Two instances
 * with the same function therefore behave the same whatever their kind.
 */
package app.rentenix.viewmodel

// Wraps a Kotlin function as an Rx function, consumer and predicate; every kind forwards to the same function.
class ForwardingAdapter(val kind: Int, val function: Function1<Any?, Any>) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    /**
     * The function must return a Boolean. Any other result makes this cast throw a
     * ClassCastException inside the stream.
     */
    override fun test(obj: Any): Boolean = function(obj) as Boolean
    /**
     * The function's return value is dropped here; only its side effects count for a consumer.
     */
    override fun accept(obj: Any) { when (kind) {
        1 -> function(obj)
        3 -> function(obj)
        8 -> function(obj)
        9 -> function(obj)
        10 -> function(obj)
        13 -> function(obj)
        14 -> function(obj)
        15 -> function(obj)
        16 -> function(obj)
        17 -> function(obj)
        18 -> function(obj)
        20 -> function(obj)
        21 -> function(obj)
        22 -> function(obj)
        24 -> function(obj)
        27 -> function(obj)
        else -> function(obj)
    } }
    /**
     * The result is passed on exactly as the function returns it, so a function that returns Unit
     * maps every item to Unit.
     */
    override fun apply(obj: Any): Any { return when (kind) {
        0 -> function(obj)
        2 -> function(obj)
        4 -> function(obj)
        5 -> function(obj)
        6 -> function(obj)
        7 -> function(obj)
        11 -> function(obj)
        12 -> function(obj)
        19 -> function(obj)
        23 -> function(obj)
        26 -> function(obj)
        else -> function(obj)
    } }
}
