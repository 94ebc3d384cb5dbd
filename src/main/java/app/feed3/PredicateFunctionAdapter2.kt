/*
 * The same shape as FunctionCallbackAdapter: one untyped lambda exposed as a Consumer, Function
 * and Predicate. In each method every branch and the else call action identically, so kind selects
 * nothing and any value behaves the same.
 */
package app.feed3

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class PredicateFunctionAdapter2(
    private val kind: Int,
    private val action: (Any?) -> Any?
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {
    
    /**
     * As a Consumer, whatever the action returns is dropped.
     */
    override fun accept(p0: Any) {
        when (kind) {
            18 -> action(p0)
            25 -> action(p0)
            15 -> action(p0)
            24 -> action(p0)
            14 -> action(p0)
            13 -> action(p0)
            26 -> action(p0)
            4 -> action(p0)
            0 -> action(p0)
            6 -> action(p0)
            19 -> action(p0)
            else -> action(p0)
        }
    }
    
    /**
     * As a Function, the result is asserted non-null, so a null from the action fails the stream
     * with a NullPointerException.
     */
    override fun apply(p0: Any): Any {
        when (kind) {
            5 -> return action(p0)!!
            2 -> return action(p0)!!
            12 -> return action(p0)!!
            23 -> return action(p0)!!
            9 -> return action(p0)!!
            1 -> return action(p0)!!
            16 -> return action(p0)!!
            20 -> return action(p0)!!
            11 -> return action(p0)!!
            7 -> return action(p0)!!
            10 -> return action(p0)!!
            3 -> return action(p0)!!
            8 -> return action(p0)!!
            else -> return action(p0)!!
        }
    }
    
    /**
     * As a Predicate, a null or non-Boolean result makes the cast throw instead of filtering.
     */
    override fun test(p0: Any): Boolean {
        when (kind) {
            17 -> return action(p0) as Boolean
            21 -> return action(p0) as Boolean
            22 -> return action(p0) as Boolean
            else -> return action(p0) as Boolean
        }
    }
}
