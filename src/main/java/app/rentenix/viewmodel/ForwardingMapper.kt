/*
 * Bridges an untyped Kotlin function to RxJava's Predicate, Function and Consumer. Each method,
 * and each kind within it, calls that function with the incoming item. The kind field sorts the
 * kinds into groups but never changes the outcome. Callers choose the role only by which operator
 * they pass the instance to.
 */
package app.rentenix.viewmodel

// Wraps a Kotlin function as an Rx consumer, function and predicate; every kind forwards to the same function.
class ForwardingMapper(val kind: Int, val function: Function1<Any?, Any>) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    /**
     * Kinds 13 and 18 and all others cast the same way, so a non-Boolean result throws for any
     * kind.
     */
    override fun test(obj: Any): Boolean { return when (kind) {
        13 -> function(obj) as Boolean
        18 -> function(obj) as Boolean
        else -> function(obj) as Boolean
    } }
    /**
     * The returned object is whatever the function produced, with no copying or conversion.
     */
    override fun apply(obj: Any): Any { return when (kind) {
        2 -> function(obj)
        3 -> function(obj)
        4 -> function(obj)
        8 -> function(obj)
        9 -> function(obj)
        10 -> function(obj)
        11 -> function(obj)
        12 -> function(obj)
        14 -> function(obj)
        15 -> function(obj)
        20 -> function(obj)
        21 -> function(obj)
        22 -> function(obj)
        23 -> function(obj)
        24 -> function(obj)
        25 -> function(obj)
        27 -> function(obj)
        else -> function(obj)
    } }
    /**
     * The result of the call is discarded, so a function written for mapping can also be used
     * here.
     */
    override fun accept(obj: Any) { when (kind) {
        0 -> function(obj)
        1 -> function(obj)
        5 -> function(obj)
        6 -> function(obj)
        7 -> function(obj)
        16 -> function(obj)
        17 -> function(obj)
        26 -> function(obj)
        else -> function(obj)
    } }
}
