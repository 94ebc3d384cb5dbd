/*
 * Uses the same pattern as the other forwarding wrappers: one Kotlin function serves three RxJava
 * roles. The kind numbers are split between apply and accept, but each branch and the else branch
 * make the same call. Adding a kind therefore needs no new branch.
 */
package app.rentenix.viewmodel

// Wraps a Kotlin function as an Rx consumer, function and predicate; every kind forwards to the same function.
class ForwardingFilter(val kind: Int, val function: Function1<Any?, Any>) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    /**
     * This is valid only when the wrapped function yields a Boolean; anything else fails the cast
     * at filter time.
     */
    override fun test(obj: Any): Boolean = function(obj) as Boolean
    /**
     * The function's result becomes the mapped item unchanged, whichever kind is set.
     */
    override fun apply(obj: Any): Any { return when (kind) {
        0 -> function(obj)
        3 -> function(obj)
        4 -> function(obj)
        5 -> function(obj)
        7 -> function(obj)
        8 -> function(obj)
        9 -> function(obj)
        12 -> function(obj)
        13 -> function(obj)
        15 -> function(obj)
        17 -> function(obj)
        18 -> function(obj)
        19 -> function(obj)
        20 -> function(obj)
        22 -> function(obj)
        23 -> function(obj)
        24 -> function(obj)
        else -> function(obj)
    } }
    /**
     * This calls the function for its effect and ignores what it returns.
     */
    override fun accept(obj: Any) { when (kind) {
        1 -> function(obj)
        2 -> function(obj)
        6 -> function(obj)
        10 -> function(obj)
        11 -> function(obj)
        14 -> function(obj)
        16 -> function(obj)
        21 -> function(obj)
        25 -> function(obj)
        26 -> function(obj)
        else -> function(obj)
    } }
}
