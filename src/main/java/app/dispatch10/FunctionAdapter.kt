package app.dispatch10

import Fz.l_2
import android.net.Uri
import app.model7.GalnoTo

// Adapts a single-argument function to the function, consumer and predicate interfaces; [kind] tells the uses apart.
class FunctionAdapter(
    val kind: Int,
    val delegate: l_2<Any?, Any?>
) : Py.o_2<Any?, Any?>, Py.g_2<Any?>, Py.q_2<Any?> {

    /**
     * Casts the delegate's result to the type each kind expects, so a delegate returning anything
     * else throws ClassCastException. Kinds not listed expect sF.a_2<Boolean>.
     */
    override fun apply_2(p0: Any?): Any {
        when (kind) {
            0 -> {
                return delegate.invoke_2(p0) as Uri
            }
            5 -> {
                return delegate.invoke_2(p0) as Long
            }
            7 -> {
                return delegate.invoke_2(p0) as String
            }
            11 -> {
                // Only the raw type is checked at runtime; the generic arguments are unchecked. A
                // wrong element type fails later, where the value is used.
                return delegate.invoke_2(p0) as rz.r_2<String, Long>
            }
            12 -> {
                return delegate.invoke_2(p0) as Jy.E_2
            }
            14 -> {
                return delegate.invoke_2(p0) as String
            }
            20 -> {
                return delegate.invoke_2(p0) as Jy.w_2
            }
            26 -> {
                return delegate.invoke_2(p0) as String
            }
            27 -> {
                return delegate.invoke_2(p0) as Jy.f_2<GalnoTo>
            }
            else -> {
                return delegate.invoke_2(p0) as sF.a_2<Boolean>
            }
        }
    }

    /**
     * All kinds behave the same. The delegate must return a non-null Boolean, or the cast throws.
     */
    override fun test(p0: Any?): Boolean {
        when (kind) {
            3 -> {
                return delegate.invoke_2(p0) as Boolean
            }
            21 -> {
                return delegate.invoke_2(p0) as Boolean
            }
            else -> {
                return delegate.invoke_2(p0) as Boolean
            }
        }
    }

    /**
     * The delegate runs only for its side effects and its result is discarded. Every kind takes
     * the same path, so the kind value changes nothing here.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            1 -> {
                delegate.invoke_2(p0)

            }
            2 -> {
                delegate.invoke_2(p0)

            }
            4 -> {
                delegate.invoke_2(p0)

            }
            6 -> {
                delegate.invoke_2(p0)

            }
            8 -> {
                delegate.invoke_2(p0)

            }
            9 -> {
                delegate.invoke_2(p0)

            }
            10 -> {
                delegate.invoke_2(p0)

            }
            13 -> {
                delegate.invoke_2(p0)

            }
            15 -> {
                delegate.invoke_2(p0)

            }
            16 -> {
                delegate.invoke_2(p0)

            }
            17 -> {
                delegate.invoke_2(p0)

            }
            18 -> {
                delegate.invoke_2(p0)

            }
            19 -> {
                delegate.invoke_2(p0)

            }
            23 -> {
                delegate.invoke_2(p0)

            }
            24 -> {
                delegate.invoke_2(p0)

            }
            25 -> {
                delegate.invoke_2(p0)

            }
            else -> {
                delegate.invoke_2(p0)

            }
        }
    }
}
