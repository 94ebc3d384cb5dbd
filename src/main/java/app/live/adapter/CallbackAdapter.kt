/*
 * Wraps one function so it can act as a Consumer2 or a Transform. accept calls the function and
 * drops its result, while apply calls it and returns the result.
 */
package app.live.adapter

import rxfunc.Consumer2
import rxfunc.Transform

class CallbackAdapter(@JvmField val type: Int, @JvmField val function: (Any?) -> Any?) : Consumer2, Transform {
    override fun accept(t: Any?) {
        // Every branch calls the same function with t, so the value of type never changes what
        // accept or apply does.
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
            else -> function(t)
        }
    }

    override fun apply(t: Any): Any? {
       return  when (type) {
            6 ->function(t)
            7 ->function(t)
            8 ->function(t)
            9 ->function(t)
           else ->function(t)
        }

    }


}
