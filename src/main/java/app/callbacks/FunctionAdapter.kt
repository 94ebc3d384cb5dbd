package app.callbacks

import show.grip.data.firestore.entity.LiveSysInfoFirestoreEntity

/** Exposes [function] as an Rx consumer, mapper and predicate; [kind] selects the result cast. */
class FunctionAdapter(
    val kind: Int,
    val function: Fz.l_2<Any?, Any?>,
) : Py.g_2<Any?>, Py.o_2<Any, Any?>, Py.q_2<Any> {

    /**
     * Both branches cast the result to Boolean, so the wrapped function must return a non-null
     * Boolean for any kind or the cast throws.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            6 -> function.invoke_2(o) as Boolean
            else -> function.invoke_2(o) as Boolean
        }
    }
    /**
     * Every kind just calls the function and ignores the result; the kind only matters to test and
     * apply_2.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> function.invoke_2(o)
            2 -> function.invoke_2(o)
            4 -> function.invoke_2(o)
            5 -> function.invoke_2(o)
            7 -> function.invoke_2(o)
            8 -> function.invoke_2(o)
            12 -> function.invoke_2(o)
            13 -> function.invoke_2(o)
            17 -> function.invoke_2(o)
            18 -> function.invoke_2(o)
            19 -> function.invoke_2(o)
            else -> function.invoke_2(o)
        }
    }
    /**
     * The kind fixes the cast applied to the result, and kinds not listed fall back to List. A
     * result of a different type throws ClassCastException at this point, not later in the stream.
     */
    override fun apply_2(o: Any): Any? {
        return when (kind) {
            1 -> function.invoke_2(o) as List<*>?
            3 -> function.invoke_2(o) as List<*>?
            9 -> function.invoke_2(o) as String?
            11 -> function.invoke_2(o) as Boolean?
            14 -> function.invoke_2(o) as Int?
            15 -> function.invoke_2(o) as Long?
            16 -> function.invoke_2(o) as Jy.f_2<*>?
            20 -> function.invoke_2(o) as LiveSysInfoFirestoreEntity?
            21 -> function.invoke_2(o) as Jy.w_2?
            22 -> function.invoke_2(o) as Jy.p_2<*>?
            23 -> function.invoke_2(o) as String?
            24 -> function.invoke_2(o) as Jy.f_2<*>?
            26 -> function.invoke_2(o) as Jy.f_2<*>?
            27 -> function.invoke_2(o) as Jy.f_2<*>?
            28 -> function.invoke_2(o) as Boolean?
            else -> function.invoke_2(o) as List<*>?
        }
    }
}
