/*
 * Lets one Kotlin lambda serve as an RxJava Function, Consumer or Predicate. Every branch of each
 * when, else included, calls the same function with the input, so kind changes nothing. apply
 * returns the lambda's result, accept drops it, and test casts it to Boolean.
 */
package app.feed3

/** Wraps one lambda for RxJava operators. */
class SwitchFilterWrapper(
    val kind: Int,
    val function: Function1<Any, Any>
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {

    override fun apply(t: Any): Any =
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            else -> function(t)
        }

    override fun test(value: Any): Boolean =
        when (kind) {
            // If the lambda returns anything but a Boolean, the cast throws a ClassCastException,
            // which the RxJava operator then delivers as an error.
            10 -> function(value) as Boolean
            17 -> function(value) as Boolean
            else -> function(value) as Boolean
        }

    override fun accept(t: Any) {
        // The lambda's return value is ignored here, so a lambda built for apply can also be used
        // as a consumer.
        when (kind) {
            4 -> function(t)
            9 -> function(t)
            16 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            else -> function(t)
        }
    }
}
