/*
 * Lets one Fz.l_2 serve as a Py.o_2, a Py.g_2 and a Py.q_2, and every callback passes its argument
 * unchanged to function.invoke_2. test always reads the result as a Boolean, apply_2 casts it by
 * kind, and accept discards it.
 */
package app.feed3

import android.net.Uri
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import domain.DomainItem
import entity.EntityItem

// Adapts [function] to the consumer, function and predicate callbacks; [kind] picks the cast applied to the result.
class PredicateFunctionAdapter(
    val kind: Int,
    val function: Fz.l_2,
) : Py.o_2, Py.g_2, Py.q_2 {
    /**
     * kind is ignored here, and a non-Boolean or null result throws at the cast.
     */
    override fun test(p0: Any): Boolean = function.invoke_2(p0) as Boolean

    /**
     * Any kind not listed falls to the Uri cast, including 3, 10, 11, 12, 17 and 20, which accept
     * names.
     */
    override fun apply_2(p0: Any): Any = when (kind) {
        0 -> function.invoke_2(p0) as sF.a_2<*>
        1 -> function.invoke_2(p0) as Boolean
        2 -> function.invoke_2(p0) as sF.a_2<*>
        4 -> function.invoke_2(p0) as List<*>
        5 -> function.invoke_2(p0) as List<*>
        6 -> function.invoke_2(p0) as Jy.f_2
        7 -> function.invoke_2(p0) as Jy.E_2<*>
        // A boxed Long is required: 5L passes, but an Int 5 throws rather than widening.
        8 -> function.invoke_2(p0) as Long
        9 -> function.invoke_2(p0) as Boolean
        13 -> function.invoke_2(p0) as Long
        14 -> function.invoke_2(p0) as Ju.v_2
        15 -> {
            val companion = BIEventRepositoryImpl.Companion
            function.invoke_2(p0) as Jy.E_2<*>
        }
        16 -> function.invoke_2(p0) as DomainItem
        18 -> function.invoke_2(p0) as List<*>
        19 -> function.invoke_2(p0) as EntityItem
        22 -> function.invoke_2(p0) as CharSequence
        24 -> function.invoke_2(p0) as String
        25 -> function.invoke_2(p0) as hi.b_2
        26 -> function.invoke_2(p0) as sF.a_2<*>
        27 -> function.invoke_2(p0) as Jy.p_2<*>
        28 -> function.invoke_2(p0) as Jy.E_2<*>
        else -> function.invoke_2(p0) as Uri
    }

    /**
     * Each branch makes the same call, so kind does not change what accept does.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            10 -> {
                val companion = VideoPlayerView.Companion
                function.invoke_2(p0)
            }
            3 -> function.invoke_2(p0)
            11 -> function.invoke_2(p0)
            17 -> function.invoke_2(p0)
            12 -> function.invoke_2(p0)
            20 -> function.invoke_2(p0)
            else -> function.invoke_2(p0)
        }
    }
}
