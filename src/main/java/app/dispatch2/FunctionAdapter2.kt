package app.dispatch2

import Py.g_2
import Py.o_2
import Py.q_2
import coupon.Coupon
import java.util.Optional

class FunctionAdapter2(
    @JvmField val kind: Int,
    @JvmField val function: Function1<Any?, Any?>
) : o_2<Any?>, g_2<Any, Any?>, q_2<Any> {
    override fun accept(value: Any?) {
        when (kind) {
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            13 -> function.invoke(value)
            16 -> function.invoke(value)
            20 -> function.invoke(value)
            22 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun apply(value: Any) = when (kind) {
        0 -> {
            function.invoke(value) as Optional<*>
        }
        1 -> {
            function.invoke(value) as String
        }
        4 -> {
            function.invoke(value) as String
        }
        9 -> {
            function.invoke(value) as List<*>
        }
        10 -> {
            function.invoke(value) as sF.a_2<*>
        }
        11 -> {
            function.invoke(value) as Optional<*>
        }
        12 -> {
            function.invoke(value) as sF.a_2<*>
        }
        14 -> {
            function.invoke(value) as Boolean
        }
        15 -> {
            function.invoke(value) as Boolean
        }
        17 -> {
            function.invoke(value) as String
        }
        18 -> {
            function.invoke(value) as Jy.f_2<*>
        }
        19 -> {
            function.invoke(value) as Jy.E_2
        }
        21 -> {
            function.invoke(value) as Boolean
        }
        23 -> {
            function.invoke(value) as Boolean
        }
        25 -> {
            function.invoke(value) as Coupon
        }
        27 -> {
            function.invoke(value) as Boolean
        }
        28 -> {
            function.invoke(value) as List<*>
        }

        // Handling all other kinds.
        else -> {
            function.invoke(value) as String
        }
    }

    override fun test(t: Any) = function.invoke(t) as Boolean
}
