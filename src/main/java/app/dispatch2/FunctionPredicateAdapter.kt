/*
 * Routes the apply, test and accept methods of the three Py interfaces to one delegate function.
 * Only apply depends on branch, which picks the cast for its result. test and accept ignore branch
 * entirely, so one instance can serve all three roles at once.
 */
package app.dispatch2

import android.graphics.drawable.GradientDrawable
import java.util.Optional
import state.ViewData

/** Adapts a function to the stream operator interfaces, casting the result by [branch]. */
class FunctionPredicateAdapter(
    @JvmField val branch: Int,
    @JvmField val delegate: (Any?) -> Any?
) : Py.o_2<Any, Any>, Py.g_2<Any?>, Py.q_2<Any> {

    /**
     * Any code not listed, including 4, 5 and 8 to 12, falls through to the GradientDrawable cast.
     * Codes 15, 16 and 27 share the sF.a_2 cast, and 6 and 17 share the Optional cast.
     */
    override fun apply(p0: Any): Any = when (branch) {
        0 -> delegate(p0) as Pair<*, *>
        1 -> delegate(p0) as Boolean
        2 -> delegate(p0) as Int
        3 -> delegate(p0) as String
        6 -> delegate(p0) as Optional<*>
        7 -> delegate(p0) as String
        13 -> delegate(p0) as String
        15 -> delegate(p0) as sF.a_2<*>
        16 -> delegate(p0) as sF.a_2<*>
        17 -> delegate(p0) as Optional<*>
        18 -> delegate(p0) as ViewData
        20 -> delegate(p0) as String
        24 -> delegate(p0) as Jy.f_2<*>
        25 -> delegate(p0) as Float
        27 -> delegate(p0) as sF.a_2<*>
        28 -> delegate(p0) as Boolean
        else -> delegate(p0) as GradientDrawable
    }

    /**
     * The delegate must return a non-null Boolean here whatever branch is. Any other result throws
     * at the cast.
     */
    override fun test(p0: Any): Boolean = delegate(p0) as Boolean

    /**
     * This is the only entry point that accepts a null argument, and the delegate's result is
     * discarded.
     */
    override fun accept(p0: Any?) {
        delegate(p0)
    }
}
