/*
 * Wraps one Fz.l_2 function behind three callback interfaces: apply_2 for Py.o_2, accept for
 * Py.g_2 and test for Py.q_2. Each method passes its argument straight to function. kind is fixed
 * at construction and picks only the cast applied to the result in apply_2, plus, for kind 11, a
 * static reference read first. A kind must be paired with a function whose result matches that
 * cast.
 */
package app.dispatch2

import java.util.Optional
import app.main.navigation.q0_2
import show.grip.presentation.shared.view.LimitQuantityView

// kind selects which wrapped call this instance performs.
class ErrorRelay(
    @JvmField val kind: Int,
    @JvmField val function: Fz.l_2<Any, Any>,
) : Py.o_2<Any, Any>, Py.g_2<Any>, Py.q_2<Any> {
    /**
     * A mismatch fails at run time: kind 1 around a function returning a String throws
     * ClassCastException. Kinds without a case, such as 3, expect a Jy.E_2.
     */
    override fun apply_2(p0: Any): Any {
        return when (kind) {
            0 -> {
                function.invoke_2(p0) as android.text.SpannableStringBuilder
            }
            1 -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
            4 -> {
                function.invoke_2(p0) as kotlin.String
            }
            5 -> {
                function.invoke_2(p0) as Optional<*>
            }
            9 -> {
                function.invoke_2(p0) as Jy.f_2<*>
            }
            10, 23 -> {
                function.invoke_2(p0) as Jy.E_2<*>
            }
            11 -> {
                LimitQuantityView.f
                function.invoke_2(p0) as kotlin.Int
            }
            17 -> {
                function.invoke_2(p0) as kotlin.collections.List<*>
            }
            20, 21 -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
            22 -> {
                function.invoke_2(p0) as q0_2
            }
            24 -> {
                function.invoke_2(p0) as kotlin.String
            }
            27 -> {
                function.invoke_2(p0) as Jy.f_2<*>
            }
            else -> {
                function.invoke_2(p0) as Jy.E_2<*>
            }
        }
    }

    override fun accept(p0: Any) {
        when (kind) {
            // All kinds forward p0 and ignore the result.
            2, 3, 6, 7, 8, 12, 13, 15, 18, 25 -> function.invoke_2(p0)
            else -> function.invoke_2(p0)
        }
    }

    /**
     * Every kind must return a Boolean; anything else fails the cast.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            14, 16, 19 -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
            else -> {
                function.invoke_2(p0) as kotlin.Boolean
            }
        }
    }
}
