/*
 * Adapts one Kotlin lambda to RxJava's Function, Predicate and Consumer interfaces at once. Each
 * when sends every kind, listed or not, to the same call, so the result depends only on the
 * lambda. apply returns whatever the lambda returns, test requires that to be a Boolean, and
 * accept discards it.
 */
package app.feed3

/** Wraps one lambda for RxJava operators. */
class SwitchFunctionWrapper(
    val kind: Int,
    val function: Function1<Any, Any>
) : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    /**
     * A non-Boolean return fails the cast with a ClassCastException, ending the stream with an
     * error.
     */
    override fun test(value: Any): Boolean =
        when (kind) {
            1 -> function(value) as Boolean
            else -> function(value) as Boolean
        }

    override fun apply(t: Any): Any =
        when (kind) {
            0 -> function(t)
            2 -> function(t)
            3 -> function(t)
            5 -> function(t)
            7 -> function(t)
            10 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            else -> function(t)
        }

    override fun accept(t: Any) {
        // The result of the call is discarded for every kind.
        when (kind) {
            4 -> function(t)
            6 -> function(t)
            8 -> function(t)
            9 -> function(t)
            11 -> function(t)
            12 -> function(t)
            17 -> function(t)
            24 -> function(t)
            25 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else -> function(t)
        }
    }
}
