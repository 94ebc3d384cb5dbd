/*
 * Wraps one function so it can be passed as any of three Py interfaces, and kind picks the type
 * each result is cast to. apply_2 casts by kind and falls back to String. test always yields
 * Boolean and accept drops the result, so a delegate returning another type, or null where a
 * non-null type is expected, throws.
 */
package app.dispatch3

import java.util.Optional
import state.ResultState
class FunctionAdapter2(val kind: Int, val delegate: (Any?) -> Any?) : Py.g_2<Any?>, Py.o_2<Any, Any?>, Py.q_2<Any> {
    override fun apply_2(p1: Any): Any? {
        return when (kind) {
            // Kinds without a case here, such as 0 or 9, are cast to String.
            1 -> (delegate(p1) as Jy.E_2<*>)
            2 -> (delegate(p1) as Jy.f_2)
            3 -> (delegate(p1) as String)
            4 -> (delegate(p1) as List<*>)
            5 -> (delegate(p1) as Jy.w_2<*>)
            6 -> (delegate(p1) as String)
            7 -> (delegate(p1) as Jy.w_2<*>)
            8 -> (delegate(p1) as Jy.E_2<*>)
            11 -> (delegate(p1) as ResultState)
            12 -> (delegate(p1) as Boolean)
            14 -> (delegate(p1) as Optional<*>)
            18 -> (delegate(p1) as String)
            20 -> (delegate(p1) as Boolean)
            22 -> (delegate(p1) as Long)
            25 -> (delegate(p1) as Jy.f_2)
            28 -> (delegate(p1) as Jy.f_2)
            else -> (delegate(p1) as String)
        }
    }

    override fun test(p1: Any): Boolean {
        return when (kind) {
            13 -> (delegate(p1) as Boolean)
            15 -> (delegate(p1) as Boolean)
            16 -> (delegate(p1) as Boolean)
            else -> (delegate(p1) as Boolean)
        }
    }

    /**
     * Every kind just calls the delegate; the separate cases behave alike.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0, 9 -> delegate(p1)
            10 -> delegate(p1)
            17 -> delegate(p1)
            19 -> delegate(p1)
            21 -> delegate(p1)
            24 -> delegate(p1)
            26 -> delegate(p1)
            else -> delegate(p1)
        }
    }
}
