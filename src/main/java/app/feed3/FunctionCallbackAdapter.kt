/*
 * Wraps one untyped lambda so it can serve as an Rx Consumer, Function or Predicate. In each
 * method every branch of the when calls action with the same value, so the result does not depend
 * on kind. Only the interface the caller uses decides how the result is treated.
 */
package app.feed3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/** Adapts [action] to the Rx consumer, function and predicate interfaces; [kind] tells the call sites apart. */
class FunctionCallbackAdapter(
    private val kind: Int,
    private val action: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    /**
     * As a Consumer, the action's return value is discarded.
     */
    override fun accept(p0: Any) {
        when (kind) {
            23 -> action(p0)
            19 -> action(p0)
            21 -> action(p0)
            3 -> action(p0)
            14 -> action(p0)
            7 -> action(p0)
            18 -> action(p0)
            1 -> action(p0)
            0 -> action(p0)
            else -> action(p0)
        }
    }

    /**
     * As a Function, the result is asserted non-null with !!. An action that returns null throws a
     * NullPointerException, which Rx delivers downstream as an error.
     */
    override fun apply(p0: Any): Any {
        when (kind) {
            9 -> return action(p0)!!
            6 -> return action(p0)!!
            17 -> return action(p0)!!
            12 -> return action(p0)!!
            8 -> return action(p0)!!
            24 -> return action(p0)!!
            15 -> return action(p0)!!
            26 -> return action(p0)!!
            28 -> return action(p0)!!
            25 -> return action(p0)!!
            10 -> return action(p0)!!
            5 -> return action(p0)!!
            22 -> return action(p0)!!
            4 -> return action(p0)!!
            16 -> return action(p0)!!
            11 -> return action(p0)!!
            13 -> return action(p0)!!
            2 -> return action(p0)!!
            else -> return action(p0)!!
        }
    }

    /**
     * As a Predicate, the result is cast to Boolean. A null or non-Boolean result makes the cast
     * throw.
     */
    override fun test(p0: Any): Boolean {
        when (kind) {
            else -> return action(p0) as Boolean
        }
    }
}
