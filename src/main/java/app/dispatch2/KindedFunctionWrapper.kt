/*
 * Exposes one Fz.l_2 function as test for Py.q_2, apply_2 for Py.o_2 and accept for Py.g_2, each
 * forwarding its argument to function. kind is set once and only selects the result cast in
 * apply_2, plus, for kind 9, a static reference evaluated before the call.
 */
package app.dispatch2

import java.util.Optional
import show.grip.presentation.shared.view.LimitQuantityView

// kind selects which wrapped call this instance performs.
class KindedFunctionWrapper(
    @JvmField val kind: Int,
    @JvmField val function: Fz.l_2<Any, Any>,
) : Py.q_2<Any>, Py.o_2<Any, Any>, Py.g_2<Any> {
    override fun test(p0: Any): Boolean {
        // The when has only an else, so every kind casts the result to Boolean.
        return when (kind) {
            else -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
        }
    }

    /**
     * Unlisted kinds, such as 1, fall to the List cast, the same as kinds 10 and 26. A mismatched
     * result throws ClassCastException.
     */
    override fun apply_2(p0: Any): Any {
        return when (kind) {
            0, 17 -> {
                function.invoke_2(p0) as Jy.E_2<*>
            }
            2, 12, 13 -> {
                function.invoke_2(p0) as sF.a_2<*>
            }
            5, 11, 18 -> {
                function.invoke_2(p0) as kotlin.String
            }
            8 -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
            9 -> {
                LimitQuantityView.f
                function.invoke_2(p0) as Jy.w_2<*>
            }
            10, 26 -> {
                function.invoke_2(p0) as kotlin.collections.List<*>
            }
            21, 25 -> {
                function.invoke_2(p0) as Optional<*>
            }
            else -> {
                function.invoke_2(p0) as kotlin.collections.List<*>
            }
        }
    }

    override fun accept(p0: Any) {
        when (kind) {
            1, 3, 4, 6, 7, 14, 15, 16, 19, 20, 23, 24, 27 -> function.invoke_2(p0)
            else -> function.invoke_2(p0)
        }
    }
}
