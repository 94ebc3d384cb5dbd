/*
 * Passes each call straight to delegate.invoke_2 through three entry points: apply_2 returns the
 * result cast to a type chosen by kind, accept makes the call and drops the result, and test casts
 * the result to Boolean. The delegate is the only shared state. kind changes behavior only in
 * apply_2.
 */
package app.callbacks

import app.main.navigation.LoadMoreType
import reactive2.ViewState
import show.grip.domain.model.User

class DelegatingAdapter(val kind: Int, val delegate: Fz.l_2) : Py.g_2<Any?, Any?>, Py.o_2<Any?>, Py.q_2<Any?> {
    /**
     * A null result passes every branch because each cast is nullable. Kinds not listed, such as 1
     * or 14, fall to the Boolean? cast, so a String result there throws ClassCastException.
     */
    override fun apply_2(p0: Any): Any? {
        return when (kind) {
            0 -> delegate.invoke_2(p0) as String?
            4 -> delegate.invoke_2(p0) as String?
            5 -> delegate.invoke_2(p0) as Boolean?
            7 -> delegate.invoke_2(p0) as String?
            15 -> delegate.invoke_2(p0) as String?
            16 -> delegate.invoke_2(p0) as Long?
            18 -> delegate.invoke_2(p0) as LoadMoreType?
            19 -> delegate.invoke_2(p0) as Jy.E_2?
            20 -> delegate.invoke_2(p0) as String?
            21 -> delegate.invoke_2(p0) as Jy.f_2?
            23 -> delegate.invoke_2(p0) as ViewState?
            26 -> delegate.invoke_2(p0) as Boolean?
            27 -> delegate.invoke_2(p0) as User?
            28 -> delegate.invoke_2(p0) as String?
            else -> delegate.invoke_2(p0) as Boolean?
        }
    }

    override fun accept(obj: Any?) {
        when (kind) {
            1 -> delegate.invoke_2(obj)
            2 -> delegate.invoke_2(obj)
            3 -> delegate.invoke_2(obj)
            6 -> delegate.invoke_2(obj)
            8 -> delegate.invoke_2(obj)
            9 -> delegate.invoke_2(obj)
            10 -> delegate.invoke_2(obj)
            11 -> delegate.invoke_2(obj)
            12 -> delegate.invoke_2(obj)
            13 -> delegate.invoke_2(obj)
            22 -> delegate.invoke_2(obj)
            24 -> delegate.invoke_2(obj)
            else -> delegate.invoke_2(obj)
        }
    }

    /**
     * The cast is to non-null Boolean, so a null result from the delegate throws instead of
     * returning false.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            14 -> delegate.invoke_2(p0) as Boolean
            else -> delegate.invoke_2(p0) as Boolean
        }
    }
}
