/*
 * Adapts one Fz.l_2 function to two callback interfaces, Py.g_2 through accept and Py.o_2 through
 * apply_2, so a single instance can be handed to either. Both methods pass the argument straight
 * to function. kind is fixed at construction and only decides which cast apply_2 applies to the
 * result, and whether accept first evaluates a static reference.
 */
package app.dispatch2

import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryViewModel
import app.main.navigation.q0_2
import show.grip.presentation.shared.view.LimitQuantityView

// kind selects which wrapped call this instance performs.
class ErrorConsumer(
    @JvmField val kind: Int,
    @JvmField val function: Fz.l_2<Any, Any>,
) : Py.g_2<Any>, Py.o_2<Any, Any> {
    override fun accept(p0: Any) {
        when (kind) {
            // Every branch, including else, forwards p0 and discards the result.
            0, 3, 4, 6, 8, 9, 15, 16, 18, 21, 22, 24, 26 -> function.invoke_2(p0)
            1 -> {
                PointRedemptionHistoryViewModel.Companion
                function.invoke_2(p0)
            }
            10 -> {
                LimitQuantityView.f
                function.invoke_2(p0)
            }
            else -> function.invoke_2(p0)
        }
    }

    /**
     * Casts are checked at run time, so kind 14 wrapped around a function that returns a String
     * throws ClassCastException. Any kind not listed, such as 0, must return a Long.
     */
    override fun apply_2(p0: Any): Any {
        return when (kind) {
            2 -> {
                function.invoke_2(p0) as rz.r_2<*, *>
            }
            5, 7, 17, 19 -> {
                function.invoke_2(p0) as kotlin.String
            }
            11, 13, 23 -> {
                function.invoke_2(p0) as sF.a_2<*>
            }
            12 -> {
                function.invoke_2(p0) as Jy.w_2<*>
            }
            14 -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
            20 -> {
                function.invoke_2(p0) as Jy.f_2<*>
            }
            25 -> {
                function.invoke_2(p0) as kotlin.collections.List<*>
            }
            27 -> {
                function.invoke_2(p0) as q0_2
            }
            else -> function.invoke_2(p0) as Long
        }
    }
}
