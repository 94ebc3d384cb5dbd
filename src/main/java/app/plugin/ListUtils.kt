/*
 * Groups unrelated callbacks into one class: a Message-to-id mapper, a predicate for visible
 * RecyclerViews, a gated set of three report-feature calls, and a factory that combines library
 * versions with a lazily shared registrar. invoke is the only member that reads type. The
 * companion holds small arithmetic, indexing and string helpers.
 */
package app.plugin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.model.rest.Message
import com.annimon.stream.function.Function
import n0.t_2

/**
 * Shared implementation of several small callbacks; [type] selects the behaviour of [invoke].
 */
class MultiCallback(@JvmField val type: Int) : N2.p_2.a_2<Any?>, mr.j_2.a_2, Py.q_2<Any?>,
    Function<Any?, Any?>, t_2, ku.d_2<Any?> {

    /**
     * Both arguments are discarded, and the instance gets type 1, which invoke handles like any
     * non-zero type.
     */
    constructor(event: V2.b_2.a_2, time: Long) : this(1)

    override fun apply(value: Any?): Any? {
        return (value as Message).id
    }

    override fun c(scope: n0.Z_2): n0.s_2 {
        return n0.w_2.a(scope, t_2.a_2.a)
    }

    /**
     * Checks the crash, error and ANR report features when [enabled].
     */
    override fun d(enabled: Boolean) {
        // Nothing runs when enabled is false or Vq.K_2.a() returns false; otherwise the three
        // calls run in order: crash, error, ANR.
        if (enabled && Vq.K_2.a()) {
            mr.j_2.a(Cu.d_2(8), mr.j_2.b_2.CrashReport)
            mr.j_2.a(V2.h_2(3), mr.j_2.b_2.ErrorReport)
            mr.j_2.a(T2.a_2(4), mr.j_2.b_2.AnrReport)
        }
    }

    override fun e(container: ku.y_2): Any? {
        val libraryVersions = container.f(ku.x_2.a(tv.d_2::class.java))
        // Lazily creates the shared registrar with double-checked locking.
        var registrar = tv.c_2.b
        // The first read skips the lock once the registrar exists, and the second read inside the
        // lock keeps two threads that both saw null from creating two registrars.
        if (registrar == null) {
            synchronized(tv.c_2::class.java) {
                registrar = tv.c_2.b
                if (registrar == null) {
                    registrar = tv.c_2()
                    tv.c_2.b = registrar
                }
            }
        }
        return tv.b_2(libraryVersions, registrar)
    }

    override fun invoke(listener: Any?) {
        when (type) {
            // Any non-zero type only casts the listener, so it throws for a listener of another
            // type and otherwise does nothing.
            0 -> (listener as K2.A_2.c_2).onRenderedFirstFrame()
            else -> listener as V2.b_2
        }
    }

    override fun test(value: Any?): Boolean {
        val view = value as View
        // Any other kind of View fails, as does a RecyclerView that is INVISIBLE or GONE.
        return view is RecyclerView && view.visibility == View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun computeIndex(value: Int, divisor: Int, offset: Int): Int {
            // Integer division truncates before the quotient is doubled: value 7, divisor 2 and
            // offset 1 give 3 + 3 + 1 = 7. A divisor of 0 throws ArithmeticException.
            val quotient = value / divisor
            return quotient + quotient + offset
        }

        @JvmStatic
        fun getFromEnd(position: Int, list: ArrayList<*>): Any? {
            // Position counts back from the end, so 1 gives the last element, while 0 or a
            // position above size throws IndexOutOfBoundsException.
            return list[list.size - position]
        }

        @JvmStatic
        fun appendTo(value: Any?, message: String): String {
            // A null value is appended as the text null.
            return StringBuilder(message).append(value).toString()
        }
    }
}
