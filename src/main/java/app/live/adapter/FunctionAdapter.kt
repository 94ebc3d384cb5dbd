/*
 * Adapts one function to both Consumer2 and Transform. accept runs the function only for its side
 * effects, while apply returns the function's result to the caller.
 */
package app.live.adapter

import rxfunc.Consumer2
import rxfunc.Transform

/**
 * type only selects a when branch. Each branch makes the same call, so any Int gives the same
 * behaviour, including values outside 0 to 14.
 */
class FunctionAdapter(@JvmField val type: Int, @JvmField val function: (Any?) -> Any?) : Consumer2, Transform {
    /**
     * The function's return value is discarded here.
     */
    override fun accept(t: Any?) {
        when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)

            else -> function(t)
        }
    }

    /**
     * t is non-null on this path, but the function may still return null, and that null is passed
     * back unchanged.
     */
    override fun apply(t: Any): Any? {
        return when (type) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)

            else -> function(t)
        }
    }
}
