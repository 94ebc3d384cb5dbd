/*
 * Serves one delegate as predicate, mapping function and consumer: test, apply_2 and accept each
 * hand their argument to it. Only apply_2 reads kind, to cast the delegate's result.
 */
package app.feed3

import app.rtmp.RtmpStreamInfo
import co.dalleno.booster.data.model.BoosterBannerData

/**
 * Adapts a single lambda to the consumer, function and predicate interfaces;
 * [kind] selects the type the function result is cast to.
 */
class FunctionWrapper(
    @JvmField val kind: Int,
    @JvmField val delegate: Fz.l_2<Any?, Any?>
) : Py.q_2<Any>, Py.g_2<Any, Any?>, Py.o_2<Any?> {

    /**
     * A null or non-Boolean result from the delegate throws ClassCastException here.
     */
    override fun test(t: Any): Boolean = delegate.invoke_2(t) as Boolean

    /**
     * The List<Any> casts cannot check element types at runtime, so a list of any elements passes
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply_2(t: Any): Any? {
        // Any kind not listed falls to the Boolean cast, for example kind 30. A kind whose
        // delegate returns another type fails with ClassCastException.
        return when (kind) {
            0 -> delegate.invoke_2(t) as sF.a_2<*>
            1 -> delegate.invoke_2(t) as List<Any>
            2 -> delegate.invoke_2(t) as List<Any>
            5 -> delegate.invoke_2(t) as Boolean
            6 -> delegate.invoke_2(t) as Boolean
            8 -> delegate.invoke_2(t) as String
            9 -> delegate.invoke_2(t) as String
            // This is the only nullable cast, so a null result passes only here; the other casts
            // throw on null.
            10 -> delegate.invoke_2(t) as Jy.f_2?
            12 -> delegate.invoke_2(t) as sF.a_2<*>
            13 -> delegate.invoke_2(t) as Boolean
            15 -> delegate.invoke_2(t) as BoosterBannerData
            16 -> delegate.invoke_2(t) as Boolean
            17 -> delegate.invoke_2(t) as sF.a_2<*>
            18 -> delegate.invoke_2(t) as Jy.p_2<*>
            23 -> delegate.invoke_2(t) as Int
            24 -> delegate.invoke_2(t) as Jy.E_2<*>
            26 -> delegate.invoke_2(t) as RtmpStreamInfo
            28 -> delegate.invoke_2(t) as String
            else -> delegate.invoke_2(t) as Boolean
        }
    }

    /**
     * Every branch, including else, makes the same call and drops the delegate's result, so kind
     * changes nothing in accept.
     */
    override fun accept(t: Any?) {
        when (kind) {
            19 -> delegate.invoke_2(t)
            25 -> delegate.invoke_2(t)
            22 -> delegate.invoke_2(t)
            11 -> delegate.invoke_2(t)
            7 -> delegate.invoke_2(t)
            14 -> delegate.invoke_2(t)
            4 -> delegate.invoke_2(t)
            20 -> delegate.invoke_2(t)
            3 -> delegate.invoke_2(t)
            else -> delegate.invoke_2(t)
        }
    }
}
