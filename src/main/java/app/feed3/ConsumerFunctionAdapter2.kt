/*
 * Lets one Fz.l_2 serve as both a Py.o_2 and a Py.g_2, and each callback passes its argument
 * unchanged to function.invoke_2. accept discards the result, while apply_2 returns it through a
 * cast that kind selects. A result of the wrong type therefore fails only in apply_2.
 */
package app.feed3

import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource

// Adapts [function] to the consumer and function callbacks; [kind] picks the cast applied to the result.
class ConsumerFunctionAdapter2(
    val kind: Int,
    val function: Fz.l_2,
) : Py.o_2, Py.g_2 {
    /**
     * All branches make the same call, so kind has no effect on accept.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> function.invoke_2(p0)
            14 -> function.invoke_2(p0)
            15 -> function.invoke_2(p0)
            17 -> function.invoke_2(p0)
            21 -> function.invoke_2(p0)
            22 -> function.invoke_2(p0)
            24 -> function.invoke_2(p0)
            25 -> function.invoke_2(p0)
            16 -> function.invoke_2(p0)
            4 -> function.invoke_2(p0)
            8 -> function.invoke_2(p0)
            10 -> function.invoke_2(p0)
            13 -> function.invoke_2(p0)
            else -> function.invoke_2(p0)
        }
    }

    /**
     * A cast only checks the value and never converts it. With kind 20, a Float 1.5f passes, while
     * a Double 1.5 or a null result throws at the cast.
     */
    override fun apply_2(p0: Any): Any = when (kind) {
        // Type arguments are erased, so only the outer sF.a_2 type is checked.
        0 -> function.invoke_2(p0) as sF.a_2<*>
        12 -> function.invoke_2(p0) as sF.a_2<*>
        19 -> function.invoke_2(p0) as sF.a_2<*>
        2 -> function.invoke_2(p0) as Int
        3 -> function.invoke_2(p0) as Jy.f_2
        5 -> function.invoke_2(p0) as Ph.b_2
        6 -> function.invoke_2(p0) as Boolean
        7 -> function.invoke_2(p0) as rz.r_2<*, *>
        9 -> function.invoke_2(p0) as Boolean
        18 -> function.invoke_2(p0) as Boolean
        23 -> {
            val companion = LocalEventDataSource.Companion
            function.invoke_2(p0) as Jy.E_2<*>
        }
        27 -> function.invoke_2(p0) as Jy.E_2<*>
        28 -> function.invoke_2(p0) as Boolean
        20 -> function.invoke_2(p0) as Float
        else -> function.invoke_2(p0) as Jy.E_2<*>
    }
}
